/*
 * Registers loaders that take their signal from urlSignalSource instead of a QueryInfo store. The
 * constructor wraps the string twice and gives the single wrapper to the collector. Both load
 * methods give the same wrapper to their loader, start the load through k.a, and put the loader
 * into b under adConfig.a() when its callback fires.
 */
package com.unity3d.a.a.e;

import android.content.Context;

import com.unity3d.a.a.a.b.c;
import com.unity3d.a.a.a.d;
import com.unity3d.a.a.a.g;
import com.unity3d.a.a.a.h;
import com.unity3d.a.a.a.j;
import com.unity3d.a.a.a.k;
import com.unity3d.a.a.e.b.e;
import com.unity3d.a.a.e.c.b;

/**
 * Unlike the store-based handlers, the whole urlSignalSource wrapper is passed as is to the
 * collector and to both loaders, with no lookup by placement id.
 */
public class a_2 extends j {
    /**
     * Replaced by the constructor with the wrapper. The collector and every loader share this one
     * object.
     */
    private com.unity3d.a.a.e.a.a_2 urlSignalSource = null;
    public a_2(d handler, String urlSignalSource) {
        super(handler);
        // The collector is built after the field is set, so it receives the wrapper and not null.
        this.urlSignalSource = new com.unity3d.a.a.e.a.a_2(new com.unity3d.a.a.a.a.a_2(urlSignalSource));
        a = new b(this.urlSignalSource);
    }

    @Override
    public void a(final Context context, final c adConfig, final g loadErrorListener) {
        // The loader is built on the calling thread; the load itself starts in the Runnable given
        // to k.a.
        final com.unity3d.a.a.e.b.c loader = new com.unity3d.a.a.e.b.c(context, urlSignalSource, adConfig, d, loadErrorListener);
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
        // Mirrors the overload above with loader class e and an h listener. b changes only when
        // the loader invokes the passed callback.
        final e loader = new e(context, urlSignalSource, adConfig, d, loadErrorListener);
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
