/*
 * Exercises the Unity adapter's signal collection and ad loading under Robolectric, where the
 * query stub answers at once, so each signal can be asserted right after its call. Collected
 * QueryInfo goes into a store keyed by placement. A handler's field a collects signals the same
 * way, and its map b holds the ads it loaded. Every listener appends one line to told, so each
 * test checks both the outcomes and their order through that one list.
 */
package com.unity3d.a.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.a.a.a.b.c;
import com.unity3d.a.a.a.c.f;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> told = new ArrayList<>();
    private final f signals = new f() {
        public void a(a_2 placementType, String placementId, String signal) {
            told.add(placementType + " " + placementId + " " + signal);
        }

        public void b(a_2 placementType, String placementId, String error) {
            told.add(placementType + " " + placementId + " failed: " + error);
        }
    };
    /**
     * g and h both take a placement id and an error and log them as "id: error", which is the form
     * the missing-signals test expects.
     */
    private final g interstitialErrors = (placementId, error) -> told.add(placementId + ": " + error);
    private final h rewardedErrors = (placementId, error) -> told.add(placementId + ": " + error);
    private final d errors = new d() { };

    @Test
    public void collectorKeepsQueryInfoByPlacementAndSignalsIt() {
        com.unity3d.a.a.a.c.g<QueryInfo> store = new com.unity3d.a.a.a.c.g<>();
        new com.unity3d.a.a.b.b.b(store).a(context, "p1", true, a_2.INTERSTITIAL, signals);
        new com.unity3d.a.a.b.b.b(store).a(context, "p2", false, a_2.REWARDED, signals);
        assertEquals("format=INTERSTITIAL", store.a("p1").getQuery());
        assertEquals("format=REWARDED", store.a("p2").getQuery());
        assertEquals(Arrays.asList("INTERSTITIAL p1 format=INTERSTITIAL", "REWARDED p2 format=REWARDED"), told);

        // A null context makes the query stub fail, so p3 is never stored and the failure line
        // lands third, at index 2.
        new com.unity3d.a.a.b.b.b(store).a(null, "p3", true, a_2.INTERSTITIAL, signals);
        assertNull(store.a("p3"));
        assertEquals("INTERSTITIAL p3 failed: Context is null", told.get(2));
    }

    @Test
    public void handlersRegisterLoadedAdsOnTheMainThread() {
        // Both handler classes share told, so after the loop it holds two signal lines per handler
        // and no load errors, which makes 4.
        for (j handler : new j[]{new com.unity3d.a.a.c.a_2(errors), new com.unity3d.a.a.d.a_2(errors)}) {
            handler.a.a(context, "iv", true, a_2.INTERSTITIAL, signals);
            handler.a.a(context, "rv", false, a_2.REWARDED, signals);
            // The two loads differ only in the listener type, g or h, so that argument decides
            // which overload of a runs and which kind of ad is loaded.
            handler.a(context, new c("iv"), interstitialErrors);
            handler.a(context, new c("rv"), rewardedErrors);
            // Registration is posted to the main looper, so b stays empty until idle runs the
            // queued work.
            assertTrue(handler.b.isEmpty());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, handler.b.size());
            // Each instanceof pair accepts the class that either handler's package uses for that
            // placement's ad.
            assertTrue(handler.b.get("iv") instanceof com.unity3d.a.a.c.a.b || handler.b.get("iv") instanceof com.unity3d.a.a.d.a.c);
            assertTrue(handler.b.get("rv") instanceof com.unity3d.a.a.c.a.d || handler.b.get("rv") instanceof com.unity3d.a.a.d.a.e);
        }
        assertEquals(4, told.size());
    }

    @Test
    public void loadWithoutQueryInfoReportsToItsListener() {
        j handler = new com.unity3d.a.a.c.a_2(errors);
        // No signals were collected first, so each load finds nothing stored and reports the
        // missing signals to the listener it was given.
        handler.a(context, new c("iv"), interstitialErrors);
        handler.a(context, new c("rv"), rewardedErrors);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(handler.b.isEmpty());
        assertEquals(Arrays.asList("iv: Missing signals for placement iv", "rv: Missing signals for placement rv"), told);
    }

    @Test
    public void urlHandlerSignalsItsUrlAndLoadsWithoutAStore() {
        j handler = new com.unity3d.a.a.e.a_2(errors, "https://example.com/page");
        handler.a.a(context, "rv", false, a_2.REWARDED, signals);
        // The handler's url goes into the request, so the query stub appends it as content_url.
        assertEquals("REWARDED rv format=REWARDED&content_url=https://example.com/page", told.get(0));
        // No signal was ever collected for "any", yet it still registers, since this handler loads
        // without a store.
        handler.a(context, new c("any"), interstitialErrors);
        handler.a(context, new c("rv"), rewardedErrors);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(handler.b.get("any") instanceof com.unity3d.a.a.e.b.c);
        assertTrue(handler.b.get("rv") instanceof com.unity3d.a.a.e.b.e);
    }
}
