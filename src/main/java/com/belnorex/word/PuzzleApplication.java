/*
 * Application entry point that enables multidex and keeps process-wide static handles: the app
 * context, the resumed activity, the Unity bridge and the advertising id. Activity start and stop
 * callbacks are forwarded through SessionEventSender to SessionProvider, which drives session
 * timing in SessionManager. A process lifecycle observer reports foreground and background
 * switches to ForegroundAndBackgroundTimeManager, but only once the game activity exists. The
 * advertising id is fetched on a worker thread and pushed to the Unity bridge if one is already
 * set.
 */
package com.belnorex.word;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.belnorex.word.session.SessionEventSender;
import com.belnorex.word.session.SessionProvider;
import com.belnorex.word.unity.UnityBridgeInterface;

public class PuzzleApplication extends MultiDexApplication {
    public static final String TAG = "PuzzleApplication";
    public static Activity currentActivity = null;
    private static Context context;
    public static long startTime;
    public static UnityBridgeInterface unityBridge;
    /**
     * Count of activities created minus activities destroyed.
     */
    private int activityNum = 0;
    /**
     * Value of activityNum at the previous process ON_START; it stays zero until the first start
     * has been handled.
     */
    private int preActivityNum = 0;
    private PuzzleActivity gameActivity = null;
    public static String advertId = "";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Must run in attachBaseContext, before onCreate, so secondary dex files can be loaded
        // when other classes are first touched.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        startTime = System.currentTimeMillis();
        Log.d(TAG, "Unity App onCreate @ " + startTime);

        context = getApplicationContext();

        registerActivityLifeCycleEvents();
        registerLifeCycleEvents();
        // The advertising id lookup blocks on a Play services connection and is not allowed on the
        // main thread, so it runs on its own thread.
        new Thread(()->{
            AdvertisingIdClient.Info advertisingIdInfo = null;
            try {
                advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (advertisingIdInfo != null) {
                // Written from the worker thread; anything that reads it earlier still sees the
                // empty default.
                advertId = advertisingIdInfo.getId();
                // If the bridge is not yet set, only advertId is updated, and this code does not
                // notify the bridge later.
                if(unityBridge!=null) {
                    Log.e(TAG, "notify unity gaid: " + advertId);
                    unityBridge.OnGetCustomerUserID(advertId);
                }
                Log.e(TAG, "gaid:" + advertId);
            }
        }).start();
    }

    public static Context getAppContext() {
        return PuzzleApplication.context;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    private void registerLifeCycleEvents() {
        LifecycleObserver observer= new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onMoveToForeground() {
                // app moved to foreground
                if (activityNum > 0 && preActivityNum > 0 && gameActivity != null) {
                    ForegroundAndBackgroundTimeManager.getInstance().onForeground();
                }
                preActivityNum = activityNum;
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onMoveToBackground() {
                // app moved to background
                if (gameActivity != null) {
                    ForegroundAndBackgroundTimeManager.getInstance().onBackground();
                }
            }
        };
        ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
    }

    private void registerActivityLifeCycleEvents() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                // Uses an exact class match, so subclasses of PuzzleActivity are not tracked as
                // the game activity.
                if (activity.getClass().equals(PuzzleActivity.class)) {
                    gameActivity = (PuzzleActivity)activity;
                }

                ++activityNum;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Each start and stop goes through the content provider rather than calling
                // SessionManager directly; SessionEventSender swallows any failure on the way.
                SessionEventSender.sendEvent(activity.getApplicationContext(), SessionProvider.getSessionUri(),
                        "METHOD_ON_ACTIVITY_START", null, null);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Holds only the resumed activity; it is cleared on pause so a paused activity is
                // not exposed.
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                currentActivity = null;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                SessionEventSender.sendEvent(activity.getApplicationContext(), SessionProvider.getSessionUri(),
                        "METHOD_ON_ACTIVITY_STOP", null, null);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                --activityNum;
                // The reference comparison keeps gameActivity set when some other activity is
                // destroyed.
                if (activity == gameActivity) {
                    gameActivity = null;
                }
            }
        });
    }
}
