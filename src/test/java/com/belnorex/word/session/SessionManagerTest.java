/*
 * Checks how SessionManager turns activity starts and stops into bridge calls. The first start
 * reports foreground and starts a session, the last stop reports background, and the session ends
 * only 10,000 ms of main-looper time after that stop. A return within that time continues the same
 * session.
 */
package com.belnorex.word.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belnorex.word.NativeAPI;
import com.belnorex.word.PuzzleActivity;
import com.belnorex.word.RecordingBridge;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {
    /**
     * The singleton keeps its count and timer across the tests of this process, so endOpenSession
     * resets it before each test.
     */
    private final SessionManager sessions = SessionManager.getInstance();
    private RecordingBridge bridge;

    /** Ends whatever session an earlier test of this process left open. */
    @Before
    public void endOpenSession() {
        sessions.onActivityStop();
        idle(10_000);
        // Installed after the reset, so the reset's own calls are not recorded.
        bridge = RecordingBridge.install();
    }

    @Test
    public void activityStartsAndStopsMakeOneSession() {
        ActivityController<PuzzleActivity> game = Robolectric.buildActivity(PuzzleActivity.class).setup();
        game.pause().stop();
        // Stopping records the time of last activity.
        assertTrue(NativeAPI.getLastActiveTime() > 0);
        // One millisecond short of the 10 s end timer, so the return below continues the same
        // session without a new SessionStart.
        idle(9_999);
        game.restart().resume();
        game.pause().stop();
        idle(10_000);
        assertEquals(6, bridge.calls.size());
        assertEquals("[OnMoveToForeground, SessionStart, OnMoveToBackground, OnMoveToForeground, OnMoveToBackground]",
                bridge.calls.subList(0, 5).toString());
        long duration = Long.parseLong(bridge.calls.get(5).substring("SessionEnd:".length()));
        // 9,999 ms away plus the 10,000 ms wait after the last stop gives at least 19,999 ms.
        assertTrue(String.valueOf(duration), duration >= 19_999);
    }

    @Test
    public void sessionEndsTenSecondsAfterTheLastStop() {
        sessions.onActivityStart();
        // The second start only raises the count and adds no calls, and one stop leaves one
        // activity started, so 20 s pass with no background call.
        sessions.onActivityStart();
        sessions.onActivityStop();
        idle(20_000);
        assertEquals("[OnMoveToForeground, SessionStart]", bridge.calls.toString());
        sessions.onActivityStop();
        idle(9_999);
        assertEquals(3, bridge.calls.size());
        idle(1);
        // The duration counts from the first start: 20,000 ms with an activity still started plus
        // the 10,000 ms wait, 30,000 in all.
        assertEquals("SessionEnd:30000", bridge.calls.get(3));
    }

    @Test
    public void moreStopsThanStartsStillLetTheNextStartCount() {
        // An extra stop is still reported as going to the background, yet the next start is
        // treated as the first one.
        sessions.onActivityStop();
        sessions.onActivityStart();
        assertEquals("[OnMoveToBackground, OnMoveToForeground, SessionStart]", bridge.calls.toString());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
