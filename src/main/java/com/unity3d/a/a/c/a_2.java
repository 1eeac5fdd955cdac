/*
 * Registers loaders for two ad kinds that read from one queryInfoStore. Each load method builds
 * its loader at once, then hands a Runnable to k.a. When the loader invokes the passed callback,
 * the loader is put into b under adConfig.a().
 */
package com.unity3d.a.a.c;

import android.content.Context;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.a.a.a.b.c;
import com.unity3d.a.a.a.c.g;
import com.unity3d.a.a.a.d;
import com.unity3d.a.a.a.h;
import com.unity3d.a.a.a.j;
import com.unity3d.a.a.a.k;
import com.unity3d.a.a.c.b.b;

/**
 * One queryInfoStore is shared. The signal collector built in the constructor gets it, and both
 * loaders are given queryInfoStore.a(adConfig.a()) from that same instance.
 */
public class a_2 extends j {
    /**
     * Initialised after super(handler) returns and before the constructor body, so the collector
     * built below gets this instance.
     */
    private g<QueryInfo> queryInfoStore = new g<>();
    public a_2(d handler) {
        super(handler);
        a = new b(queryInfoStore);
    }

    @Override
    public void a(final Context context, final c adConfig, final com.unity3d.a.a.a.g loadErrorListener) {
        // The store value for this placement is read when the loader is built, not when it runs. b
        // changes only if the loader invokes the passed callback.
        final com.unity3d.a.a.c.a.b loader = new com.unity3d.a.a.c.a.b(context, queryInfoStore.a(adConfig.a()), adConfig, d, loadErrorListener);
        k.a(new Runnable() {
            @Override
            public void run() {
                loader.a(new com.unity3d.a.a.a.b.b() {
                    @Override
                    public void a() {
                        a_2.this.b.put(adConfig.a(), loader);
                    }
                });
            }
        });
    }

    @Override
    public void a(final Context context, final c adConfig, final h loadErrorListener) {
        // The same flow as the other overload, with the other loader class and an h listener.
        final com.unity3d.a.a.c.a.d loader = new com.unity3d.a.a.c.a.d(context, queryInfoStore.a(adConfig.a()), adConfig, d, loadErrorListener);
        k.a(new Runnable() {
            @Override
            public void run() {
                loader.a(new com.unity3d.a.a.a.b.b() {
                    @Override
                    public void a() {
                        a_2.this.b.put(adConfig.a(), loader);
                    }
                });
            }
        });
    }
}
