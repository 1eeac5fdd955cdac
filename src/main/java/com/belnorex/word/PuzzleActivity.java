/*
 * All setup happens in onCreate, in a fixed order: NativeAPI.gameActivity is set first, then IDs
 * start, then the splash covers the content, and the connectivity receiver is registered last.
 * onDestroy undoes only the receiver, so the register and unregister calls must stay paired.
 */
package com.belnorex.word;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.ViewGroup;

import com.fenvidor.connect.theme.travel.puzzle.cross.wabisabi.IDs;

/**
 * The launcher activity: shows the splash until it finishes, hands itself to NativeAPI, starts
 * the ids and listens for connectivity changes while it lives.
 */
public class PuzzleActivity extends Activity {
    /**
     * Kept so that onDestroy unregisters the same instance onCreate registered.
     */
    private NetworkStatusReceiver networkStatusReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NativeAPI.gameActivity = this;
        IDs.instance.init(this);

        final SplashAnimationView splashView = new SplashAnimationView(this);
        addContentView(splashView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The splash is added over the content and on finish is detached through its own parent,
        // so nothing else is removed; PuzzleActivityTest shows this takes 2000 ms of main-looper
        // time.
        splashView.playAnimation(() -> ((ViewGroup) splashView.getParent()).removeView(splashView));

        networkStatusReceiver = new NetworkStatusReceiver();
        registerReceiver(networkStatusReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(networkStatusReceiver);
        super.onDestroy();
    }
}
