// Stand-in for OMID's shared app state watcher (ad measurement, not rebuilt): while started it
// tells its listener when the app's process moves to the background and back.
package com.iab.omid.library.smaato.internal;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

public class b implements DefaultLifecycleObserver {
    private static final b b = new b();
    private a_2 a;

    public static b a() {
        return b;
    }

    public void a(a_2 listener) {
        this.a = listener;
    }

    public void d() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void e() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        if (a != null) {
            a.a(false);
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        if (a != null) {
            a.a(true);
        }
    }

    public interface a_2 {
        void a(boolean isBackground);
    }
}
