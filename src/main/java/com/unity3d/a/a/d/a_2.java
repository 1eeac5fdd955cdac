/*
 * Registers loaders for two ad kinds that share one queryInfoStore with the signal collector. Each
 * load method builds its loader on the calling thread, then passes a Runnable to k.a that starts
 * the load. When the loader invokes the passed callback, the loader is put into the inherited b
 * under adConfig.a().
 */
package com.unity3d.a.a.d;

import android.content.Context;

import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.a.a.a.b.c;
import com.unity3d.a.a.a.c.g;
import com.unity3d.a.a.a.d;
import com.unity3d.a.a.a.h;
import com.unity3d.a.a.a.j;
import com.unity3d.a.a.a.k;
import com.unity3d.a.a.d.a.e;
import com.unity3d.a.a.d.b.b;

/**
 * The constructor gives queryInfoStore to the signal collector. Both loaders receive
 * queryInfoStore.a(adConfig.a()) from the same store, so collection and loading share data.
 */
public class a_2 extends j {
    /**
     * Initialised after super(handler) returns and before the constructor body runs, so the
     * collector receives this store.
     */
    private g<QueryInfo> queryInfoStore = new g<>();
    public a_2(d handler) {
        super(handler);
        a = new b(queryInfoStore);
    }

    @Override
    public void a(final Context context, final c adConfig, final com.unity3d.a.a.a.g loadErrorListener) {
        // The store lookup happens now, on the calling thread, with the value held at this moment
        // for adConfig.a().
        final com.unity3d.a.a.d.a.c loader = new com.unity3d.a.a.d.a.c(context, queryInfoStore.a(adConfig.a()), adConfig, d, loadErrorListener);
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
        // The same steps as the overload above, but with loader class e and an h listener. b is
        // updated only when the loader invokes the passed callback.
        final e loader = new e(context, queryInfoStore.a(adConfig.a()), adConfig, d, loadErrorListener);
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
