// Stand-in for the Unity ads adapter's query info callback of this variant.
package com.unity3d.a.a.e.c;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.a.a.a.c.d;

public class a_2 extends com.unity3d.a.a.a.c.a {
    public a_2(String placementId, d<QueryInfo> listener) {
        super(placementId, listener);
    }
}
