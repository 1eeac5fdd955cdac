/*
 * Singleton that turns activity start and stop counts into foreground, background and session
 * events for the Unity bridge. A session starts on the first visible activity and ends only after
 * 10 seconds with no activity visible. A return within that window cancels the pending end check
 * and continues the same session. The entry points are synchronized, and the end check runs on the
 * main looper under the same lock.
 */
package com.belnorex.word.session;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.belnorex.word.NativeAPI;
import com.belnorex.word.PuzzleApplication;

import java.util.concurrent.TimeUnit;

public class SessionManager {

    /**
     * Number of activities started but not yet stopped, clamped at zero on both paths.
     */
    private int activityCounter;
    /**
     * False while an end check is pending. The runnable returns early when it is true, which
     * covers a run that was already dequeued when cancel was called.
     */
    private boolean isIdle = true;

    private boolean sessionStarted = false;
    private long sessionStartTime = 0;

    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable endSessionCheck = new Runnable() {
        @Override
        public void run() {
            synchronized (SessionManager.this) {
                if (isIdle) {
                    return;
                }

                if (sessionStarted) {
                    sessionStarted = false;
                    onSessionEnd();
                }
            }
        }
    };

    private static class InstanceHolder {
        /**
         * The holder class defers construction until getInstance is first called, and JVM class
         * initialization makes that creation thread-safe.
         */
        private static final SessionManager INSTANCE = new SessionManager();
    }

    public static SessionManager getInstance() {
        return SessionManager.InstanceHolder.INSTANCE;
    }

    private SessionManager() {
    }

    public synchronized void onActivityStart() {
        Log.d("SessionManager", "onActivityStart(), start,thread id = " + Thread.currentThread().getName() + ", activityCounter = " + activityCounter);
        if (activityCounter < 0) {
            activityCounter = 0;
            Log.e("SessionManager", "onActivityStart() --- ERROR: activity count < 0 !!!");
        }

        // Only the 0 to 1 transition counts as entering the foreground.
        if (activityCounter == 0) {
            notifyMoveToForeground();
            if (!sessionStarted) {
                sessionStarted = true;
                onSessionStart();
            } else {
                // Example: the last stop at t=0 schedules an end at t=10 s. A start at t=4 s lands
                // here and cancels it, so the duration keeps counting from the original session
                // start.
                cancelEndSessionCheck();
            }
        }
        ++activityCounter;
        Log.d("SessionManager", "onActivityStart(), end(), activityCounter = " + activityCounter + ", thread id = " + Thread.currentThread().getName());
    }

    public synchronized void onActivityStop() {
        Log.d("SessionManager", "onActivityStop(), start, activity counter = " + activityCounter + ", thread id = " + Thread.currentThread().getName());
        // The counter is decremented first and then clamped, so an unmatched stop at 0 ends at 0
        // and still notifies background and schedules an end check.
        --activityCounter;
        if (activityCounter < 0) {
            activityCounter = 0;
            Log.e("SessionManager", "onActivityStop() --- ERROR: activity count < 0 !!!");
        }
        if (activityCounter == 0) {
            notifyMoveToBackground();
            scheduleEndSessionCheck();
        }
        Log.d("SessionManager", "onActivityStop(), end, activityCounter = " + activityCounter + ", thread id = " + Thread.currentThread().getName());
    }

    private void scheduleEndSessionCheck() {
        // Removing the callback first keeps at most one end check pending, so each 1 to 0
        // transition restarts the 10 s window.
        handler.removeCallbacks(endSessionCheck);
        isIdle = false;
        handler.postDelayed(endSessionCheck, getSessionTimeoutMillis());
    }

    private void cancelEndSessionCheck() {
        isIdle = true;
        handler.removeCallbacks(endSessionCheck);
    }

    private void onSessionStart() {
        // uptimeMillis stops during deep sleep, so durations exclude time the device spent asleep.
        sessionStartTime = SystemClock.uptimeMillis();
        Log.d("SessionManager", "---->>> onSessionStart......");
        if(PuzzleApplication.unityBridge!=null) {
            PuzzleApplication.unityBridge.SessionStart();
            Log.e("PuzzleApplication", "Session start");
        }
    }

    private void onSessionEnd() {
        long duration = (SystemClock.uptimeMillis() - sessionStartTime);
        Log.d("SessionManager", "---->>> onSessionEnd: duration = " + duration);
        if(PuzzleApplication.unityBridge!=null) {
            PuzzleApplication.unityBridge.SessionEnd(duration);
            Log.e("PuzzleApplication", "Session end, duration: "+duration);
        }
    }

    private void notifyMoveToForeground() {
        Log.d("SessionManager", "---->>> onToForeground......");
        if(PuzzleApplication.unityBridge!=null) {
            PuzzleApplication.unityBridge.OnMoveToForeground();
            Log.e("PuzzleApplication", "Move to foreground");
        }
    }

    private void notifyMoveToBackground() {
        Log.d("SessionManager", "---->>> onToBackground......");
        if(PuzzleApplication.unityBridge!=null) {
            PuzzleApplication.unityBridge.OnMoveToBackground();
            Log.e("PuzzleApplication", "Move to background");
            // Active time is saved only when the bridge is set.
            NativeAPI.saveActiveTime();
        }
    }

    private long getSessionTimeoutMillis() {
        return TimeUnit.SECONDS.toMillis(10);
    }
}
