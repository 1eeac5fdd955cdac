// Stand-in for the Unity ads adapter's query info callback base: the result, or the failure, goes
// to the signal listener data for the placement.
package com.unity3d.a.a.a.c;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public class a extends QueryInfoGenerationCallback {
    private final String a;
    private final d<QueryInfo> b;

    public a(String placementId, d<QueryInfo> listener) {
        this.a = placementId;
        this.b = listener;
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        b.a(a, queryInfo, queryInfo.getQuery());
    }

    @Override
    public void onFailure(String error) {
        b.a(a, error);
    }
}
