/*
 * Asks QueryInfo.generate for a signal using a default AdRequest, with INTERSTITIAL when
 * playbackAudioRequired is true and REWARDED otherwise. The result goes to a listener built from
 * the placement id and a wrapper that holds the placement type, the shared store and the callback.
 */
package com.unity3d.a.a.c.b;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.a.a.a.c.d;
import com.unity3d.a.a.a.c.e;
import com.unity3d.a.a.a.c.f;
import com.unity3d.a.a.a.c.g;

public class b extends e {
    /**
     * Given once by the constructor. Every wrapper built in a refers to this same store, so
     * generated signals reach the owner's store.
     */
    private g<QueryInfo> queryInfoStore = null;

    public b(g<QueryInfo> queryInfoStore) {
        super();
        this.queryInfoStore = queryInfoStore;
    }

    @Override
    public void a(Context context,
                  String placementId,
                  boolean playbackAudioRequired,
                  com.unity3d.a.a.a.a_2 placementType,
                  f callback) {
        AdRequest adRequest = new AdRequest.Builder().build();
        QueryInfo.generate(
                context,
                playbackAudioRequired ? AdFormat.INTERSTITIAL : AdFormat.REWARDED,
                adRequest, new com.unity3d.a.a.c.b.a_2(
                        placementId
                        , new d<>(placementType, queryInfoStore, callback)));
    }
}
