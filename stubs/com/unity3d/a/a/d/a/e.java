// Stand-in for the Unity ads adapter's rewarded ad loader (the ad service is not rebuilt).
package com.unity3d.a.a.d.a;

import android.content.Context;

import com.google.android.gms.ads.query.QueryInfo;

public class e extends com.unity3d.a.a.a.b.a<QueryInfo> {
    private final com.unity3d.a.a.a.h c;

    public e(Context context, QueryInfo source, com.unity3d.a.a.a.b.c adConfig,
             com.unity3d.a.a.a.d handler, com.unity3d.a.a.a.h loadErrorListener) {
        super(context, source, adConfig, handler);
        this.c = loadErrorListener;
    }

    @Override
    protected void a(String error) {
        c.a(b.a(), error);
    }
}
