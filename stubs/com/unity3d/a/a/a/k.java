// Stand-in for the Unity ads adapter's main-thread helper.
package com.unity3d.a.a.a;

import android.os.Handler;
import android.os.Looper;

public class k {
    public static void a(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
