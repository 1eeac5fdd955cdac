/*
 * Launches PuzzleActivity under Robolectric with an advertising id supplied through a system
 * property and one RecordingBridge installed for the whole class. Checks the splash timing, the
 * start of IDs and the receiver, the id reaching the bridge, and a connectivity broadcast reaching
 * it.
 */
package com.belnorex.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fenvidor.connect.theme.travel.puzzle.cross.wabisabi.IDs;
import com.fenvidor.connect.theme.travel.puzzle.cross.wabisabi.IdStatus;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PuzzleActivityTest {
    static final String GAID = "38400000-8cf0-11bd-b23e-10b96e40000d";
    static RecordingBridge bridge;

    @BeforeClass
    public static void device() {
        // Set once for the class; noDevice clears it again so later classes run without an
        // advertising id.
        System.setProperty(AdvertisingIdClient.ID_PROPERTY, GAID);
        bridge = RecordingBridge.install();
    }

    @AfterClass
    public static void noDevice() {
        System.clearProperty(AdvertisingIdClient.ID_PROPERTY);
    }

    @Test
    public void launchShowsSplashThenStartsTheParts() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof PuzzleApplication);
        PuzzleActivity activity = Robolectric.buildActivity(PuzzleActivity.class).setup().get();
        assertSame(activity, NativeAPI.gameActivity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View splash = content.getChildAt(0);
        assertTrue(splash instanceof SplashAnimationView);
        // The splash holds exactly one child view of its own.
        assertEquals(1, ((ViewGroup) splash).getChildCount());

        // After 1,999 ms the splash is still shown and one more millisecond removes it, so it
        // lasts exactly 2,000 ms of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(1, content.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(0, content.getChildCount());

        // The IDs.instance.init call in onCreate has moved the GAID status off NOT_INIT.
        assertNotEquals(IdStatus.NOT_INIT, IDs.instance.getGAID().second);
        // Robolectric keeps receivers at the application level, so the activity's registration is
        // checked through the application's shadow.
        assertTrue(shadowOf(activity.getApplication()).hasReceiverForIntent(
                new Intent(ConnectivityManager.CONNECTIVITY_ACTION)));
    }

    @Test
    public void advertisingIdReachesTheBridge() throws InterruptedException {
        // The id reaches the bridge from another thread, so this polls up to 250 times 20 ms, five
        // seconds in all.
        for (int i = 0; i < 250 && !bridge.calls.contains("OnGetCustomerUserID:" + GAID); i++) {
            Thread.sleep(20);
        }
        assertTrue(bridge.calls.contains("OnGetCustomerUserID:" + GAID));
        assertEquals(GAID, NativeAPI.getGAID());
    }

    @Test
    public void connectivityBroadcastReachesTheBridge() {
        Robolectric.buildActivity(PuzzleActivity.class).setup();
        // Drops the calls made during the launch so that only the broadcast's call remains.
        bridge.calls.clear();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Robolectric queues the broadcast on the main looper, so it is delivered only when the
        // looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        // Under the run's default network state the bridge is told exactly once that it is
        // connected.
        assertEquals("[OnConnectionChanged:net_connected]", bridge.calls.toString());
    }
}
