// Stand-in for the Unity ads adapter's signal listener data (the adapter and its ad service are
// not rebuilt): placement type, the store the results are kept in (none for url signals) and the
// signal callback.
package com.unity3d.a.a.a.c;

import com.unity3d.a.a.a.a_2;

public class d<T> {
    private final a_2 a;
    private final g<T> b;
    private final f c;

    public d(a_2 placementType, g<T> store, f callback) {
        this.a = placementType;
        this.b = store;
        this.c = callback;
    }

    public d(a_2 placementType, f callback) {
        this(placementType, null, callback);
    }

    /** Keeps the result for the placement and hands its signal to the callback. */
    public void a(String placementId, T result, String signal) {
        if (b != null) {
            b.a(placementId, result);
        }
        c.a(a, placementId, signal);
    }

    public void a(String placementId, String error) {
        c.b(a, placementId, error);
    }
}
