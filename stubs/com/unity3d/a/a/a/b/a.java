// Stand-in for the Unity ads adapter's ad loader base (the adapter and its ad service are not
// rebuilt): a load completes, and tells its listener, only when the loader has what the ad is
// requested with; otherwise the subclass reports the failure to its load error listener.
package com.unity3d.a.a.a.b;

import android.content.Context;

import com.unity3d.a.a.a.d;

public abstract class a<T> {
    protected final T a;
    protected final c b;

    protected a(Context context, T source, c adConfig, d handler) {
        this.a = source;
        this.b = adConfig;
    }

    public void a(b loadListener) {
        if (a == null) {
            a("Missing signals for placement " + b.a());
            return;
        }
        loadListener.a();
    }

    protected abstract void a(String error);
}
