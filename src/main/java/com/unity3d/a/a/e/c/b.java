/*
 * Requests a signal from QueryInfo.generate with INTERSTITIAL when playbackAudioRequired is true
 * and REWARDED otherwise. The AdRequest comes from urlSignalSource instead of a fresh default. The
 * result goes to a listener built from the placement id and a wrapper holding only the placement
 * type and the callback.
 */
package com.unity3d.a.a.e.c;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.a.a.a.c.d;
import com.unity3d.a.a.a.c.e;
import com.unity3d.a.a.a.c.f;

public class b extends e {
    /**
     * Given once by the constructor and shared with the owner's loaders.
     */
    private com.unity3d.a.a.e.a.a_2 urlSignalSource = null;

    public b(com.unity3d.a.a.e.a.a_2 urlSignalSource) {
        super();
        this.urlSignalSource = urlSignalSource;
    }

    @Override
    public void a(Context context,
                  String placementId,
                  boolean playbackAudioRequired,
                  com.unity3d.a.a.a.a_2 placementType,
                  f callback) {
        // Every call asks urlSignalSource.b() for the request, so its content depends on that
        // source.
        AdRequest adRequest = urlSignalSource.b();
        // The wrapper gets no store, unlike the store-based collectors, so the generated signal is
        // not kept by placement here.
        QueryInfo.generate(
                context,
                playbackAudioRequired ? AdFormat.INTERSTITIAL : AdFormat.REWARDED,
                adRequest, new com.unity3d.a.a.e.c.a_2(
                        placementId
                        , new d<>(placementType, callback)));
    }
}
