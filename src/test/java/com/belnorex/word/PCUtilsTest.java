/*
 * Checks PCUtils against Robolectric's application: the mail chooser it starts, the package
 * version, the locale and time zone, the device kind, and the order in which it picks a country
 * code.
 */
package com.belnorex.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class PCUtilsTest {

    @Test
    public void mailChooserFallsBackToTheSupportAddress() {
        PuzzleActivity activity = Robolectric.buildActivity(PuzzleActivity.class).setup().get();
        // An address with two @ signs is replaced by the fixed support address, and the body's
        // two-character \n becomes a real line break.
        PCUtils.sendEmail(activity, "a@b@c", "Help", "line one\\nline two");
        Intent mail = nextMail(activity, 1);
        assertEquals("mailto:support@mailhost.example", mail.getDataString());
        assertEquals("Help", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("line one\nline two", mail.getStringExtra(Intent.EXTRA_TEXT));

        // A well-formed address is used as given, and an empty subject and body are accepted.
        PCUtils.sendEmail(activity, "me@example.com", "", "");
        assertEquals("mailto:me@example.com", nextMail(activity, 1).getDataString());
    }

    /**
     * Unwraps the chooser started for a result with the given request code and returns the
     * ACTION_SENDTO intent inside it.
     */
    private static Intent nextMail(PuzzleActivity activity, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        assertEquals(requestCode, started.requestCode);
        // This typed getParcelableExtra overload exists only from API 33 on.
        Intent mail = started.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        return mail;
    }

    @Test
    public void packageDeviceAndLocaleFacts() {
        Context app = RuntimeEnvironment.getApplication();
        // Both values come from the build configuration, so a version bump changes both expected
        // values.
        assertEquals("2.0.4", PCUtils.getBuildVersionName(app));
        assertEquals(2040, PCUtils.getBuildVersion(app));
        // A null context yields an empty name and a 0 code rather than an exception.
        assertEquals("", PCUtils.getBuildVersionName(null));
        assertEquals(0, PCUtils.getBuildVersion(null));
        assertEquals("US", PCUtils.getLocalCountry(app));
        assertEquals("en", PCUtils.getLocalLanguage(app));
        // Whole hours from an integer division of the raw offset: an offset of 19,800,000 ms gives
        // 5.
        assertEquals(TimeZone.getDefault().getRawOffset() / 3_600_000, PCUtils.getTimeZone());
        // Each call makes a new value, so a caller must keep the one it got in order to reuse it.
        assertNotEquals(PCUtils.getMuid(), PCUtils.getMuid());

        assertEquals("phone", PCUtils.getDeviceModel(app));
        // The large-screen qualifier changes the device kind from phone to pad, and it stays in
        // effect for the rest of this test.
        RuntimeEnvironment.setQualifiers("+large");
        assertEquals("pad", PCUtils.getDeviceModel(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void countryComesFromSimThenNetworkThenLocale() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowTelephonyManager telephony = shadowOf(app.getSystemService(TelephonyManager.class));
        // With no telephony values set, the country comes from the locale.
        assertEquals("US", PCUtils.getCountryCode(app));
        telephony.setNetworkCountryIso("fr ");
        // With only the network country set, the SIM getter already returns that value, trimmed
        // and lower case as given, and getCountryCode upper-cases it.
        assertEquals("fr", PCUtils.getSimCountryCode(app));
        assertEquals("FR", PCUtils.getCountryCode(app));
        // A SIM country, once set, wins over the network one.
        telephony.setSimCountryIso("gb");
        assertEquals("GB", PCUtils.getCountryCode(app));
        // A null context gives an empty string.
        assertEquals("", PCUtils.getCountryCode(null));
    }
}
