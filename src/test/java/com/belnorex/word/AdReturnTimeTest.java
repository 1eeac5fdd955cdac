/*
 * Drives a real PuzzleActivity to the background and back with ad type rv and reads NativeAPI's
 * return times: nothing after the launch, one two-number pair after the first return, and one pair
 * left after a second return once the first is removed.
 */
package com.belnorex.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** One test only: ProcessLifecycleOwner follows the first application of a process. */
@RunWith(RobolectricTestRunner.class)
public class AdReturnTimeTest {

    @Test
    public void backgroundAndReturnAreTimedForTheClickAdType() {
        ForegroundAndBackgroundTimeManager.getInstance().setClickAdType("rv");
        ActivityController<PuzzleActivity> game = Robolectric.buildActivity(PuzzleActivity.class).setup();
        toBackground(game);
        // So far the app has only gone to the background, and the launch itself does not count as
        // a return.
        assertEquals("the launch is no return", "", NativeAPI.getAdReturnTimeStr("rv"));
        game.restart().resume();
        String first = NativeAPI.getAdReturnTimeStr("rv");
        String[] times = first.split("_");
        // Each entry is two numbers joined by an underscore, and the first must be at least the
        // second.
        assertTrue(first, Long.parseLong(times[0]) >= Long.parseLong(times[1]));

        toBackground(game);
        game.restart().resume();
        NativeAPI.removeFirstAdReturnTimeInfo("rv");
        String second = NativeAPI.getAdReturnTimeStr("rv");
        // The regex must match the whole string, so exactly one pair is left after the first of
        // the two returns is removed.
        assertTrue(second.matches("\\d+_\\d+") && second.compareTo(first) >= 0);

        NativeAPI.clearAdReturnTimeInfo("rv");
        assertEquals("", NativeAPI.getAdReturnTimeStr("rv"));
    }

    private static void toBackground(ActivityController<PuzzleActivity> game) {
        game.pause().stop();
        // ProcessLifecycleOwner reports the process stop only 700 ms after the last activity
        // stops, so the main looper is advanced that far.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }
}
