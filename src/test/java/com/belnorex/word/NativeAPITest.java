/*
 * Checks the device facts NativeAPI gives the engine, once with a launched PuzzleActivity under
 * Robolectric's defaults and once with NativeAPI.gameActivity cleared. It also checks the ad
 * return-time entries, driven directly through ForegroundAndBackgroundTimeManager without any
 * activity lifecycle.
 */
package com.belnorex.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class NativeAPITest {
    /**
     * Robolectric reports no insets, so getSafeAreaInsets gives this both with and without an
     * activity.
     */
    private static final String NO_INSETS = "{\"bottom\":0,\"top\":0,\"left\":0,\"right\":0}";

    @Test
    public void deviceFactsForTheEngine() {
        PuzzleActivity activity = Robolectric.buildActivity(PuzzleActivity.class).setup().get();
        ShadowTelephonyManager telephony = shadowOf(activity.getSystemService(TelephonyManager.class));
        // getSimCode is expected to return this network operator value, not the SIM country set on
        // the next line.
        telephony.setNetworkOperator("310260");
        telephony.setSimCountryIso("us");

        assertEquals(NO_INSETS, NativeAPI.getSafeAreaInsets());
        assertFalse(NativeAPI.shouldAddExtraTopSafeDistance());
        // Follows the SDK level the Robolectric run emulates, so a different configured SDK
        // changes it.
        assertEquals("35", NativeAPI.getCurSDK());
        assertEquals(Build.VERSION.RELEASE, NativeAPI.getAndroidVersion());
        assertEquals("310260", NativeAPI.getSimCode());
        assertTrue(NativeAPI.getAndroidCPU().endsWith("&" + Build.HARDWARE));
        // The raw offset in milliseconds, unlike PCUtils.getTimeZone, which PCUtilsTest checks in
        // whole hours.
        assertEquals(TimeZone.getDefault().getRawOffset(), NativeAPI.GetTimeZone());
        assertEquals(TimeZone.getDefault().getID(), NativeAPI.getCurTimeZoneID());
        // The string holds epoch milliseconds and must be within one second of the clock read
        // here.
        assertEquals(System.currentTimeMillis(), Long.parseLong(NativeAPI.getUTCTimeStr()), 1000);
        assertEquals("en", NativeAPI.getLanguageCode());
        assertEquals(1f, NativeAPI.getFontScale(), 0);
        assertEquals("US", NativeAPI.getCountryCode());
        assertEquals(Build.MODEL, NativeAPI.getDeviceModel());
        assertEquals(Build.BRAND, NativeAPI.getDeviceBrand());
        // These values are Robolectric's default screen of 320 by 470 dp.
        assertEquals(320, NativeAPI.GetScreenWidthDp());
        assertEquals(470, NativeAPI.GetScreenHeightDp());
        assertEquals(PuzzleApplication.startTime, NativeAPI.getStartTime());
        assertTrue(NativeAPI.getStartTime() > 0);
    }

    @Test
    public void withoutTheGameActivityFactsFallBack() {
        // gameActivity is static, so clearing it affects the whole process; tests that need it
        // launch an activity, which sets it again.
        NativeAPI.gameActivity = null;
        assertEquals(NO_INSETS, NativeAPI.getSafeAreaInsets());
        assertEquals("", NativeAPI.getSimCode());
        // Without an activity the sizes fall back to 0 and the SIM code to an empty string instead
        // of failing.
        assertEquals(0, NativeAPI.GetScreenWidthDp());
        assertEquals(0, NativeAPI.GetScreenHeightDp());
    }

    @Test
    public void adReturnTimesNeedAKnownAdType() {
        ForegroundAndBackgroundTimeManager times = ForegroundAndBackgroundTimeManager.getInstance();
        times.setClickAdType("iv");
        // Only the background time exists at this point, so there is no pair to report yet.
        times.onBackground();
        assertEquals("a return needs both times", "", NativeAPI.getAdReturnTimeStr("iv"));
        times.onForeground();
        String pair = NativeAPI.getAdReturnTimeStr("iv");
        assertTrue(pair.matches("\\d+_\\d+"));
        // Times are kept per ad type, and a type that was never clicked gives an empty string.
        assertEquals("", NativeAPI.getAdReturnTimeStr("unknown"));

        // An empty type removes nothing from the iv entries, yet clearing with an empty type two
        // lines below does empty them.
        NativeAPI.removeFirstAdReturnTimeInfo("");
        assertEquals(pair, NativeAPI.getAdReturnTimeStr("iv"));
        NativeAPI.clearAdReturnTimeInfo("");
        assertEquals("", NativeAPI.getAdReturnTimeStr("iv"));

        // A background and foreground under an empty click type record nothing that later shows up
        // for iv.
        times.setClickAdType("");
        times.onBackground();
        times.onForeground();
        times.setClickAdType("iv");
        assertEquals("", NativeAPI.getAdReturnTimeStr("iv"));
    }
}
