/*
 * Runs the app as it would start on a device and prints what happened instead of asserting. The
 * launch intent comes from the manifest, the main looper is advanced past the splash, a
 * connectivity broadcast is sent, and the bridge's recorded calls are printed last.
 */
package com.belnorex.word;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start (not a test): boots the app from its manifest under Robolectric, lets the
 * splash run out and prints what the engine's bridge received.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private static RecordingBridge engine;

    @BeforeClass
    public static void engine() {
        // Installed before the launch so that the app's first calls are recorded.
        engine = RecordingBridge.install();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Asks the package manager for the launcher activity instead of naming PuzzleActivity, so
        // a changed launcher is picked up.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity game = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("started " + app.getClass().getSimpleName() + " / " + game.getClass().getSimpleName()
                + " " + PCUtils.getBuildVersionName(app));
        // Two seconds is the splash's length, so the content should be empty afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("splash finished: "
                + (game.<android.view.ViewGroup>findViewById(android.R.id.content).getChildCount() == 0));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Gives calls made on other threads, such as the advertising id reaching the bridge, time
        // to arrive before they are printed.
        Thread.sleep(500);
        for (String call : engine.calls) {
            System.out.println("engine received: " + call);
        }
    }
}
