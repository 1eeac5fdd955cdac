// Stand-in for the Unity ads adapter's handler base (the adapter and its ad service are not
// rebuilt): the signal collector, the loaded ads by placement id and the error handler.
package com.unity3d.a.a.a;

import android.content.Context;

import com.unity3d.a.a.a.b.c;
import com.unity3d.a.a.a.c.e;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class j {
    protected e a;
    protected final Map<String, com.unity3d.a.a.a.b.a<?>> b = new ConcurrentHashMap<>();
    protected final d d;

    public j(d handler) {
        this.d = handler;
    }

    public abstract void a(Context context, c adConfig, g loadErrorListener);

    public abstract void a(Context context, c adConfig, h loadErrorListener);
}
