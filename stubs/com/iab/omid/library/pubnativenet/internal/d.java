// Stand-in for OMID's app state watcher (ad measurement, not rebuilt): while started it tells its
// listener when the app's process moves to the background and back.
package com.iab.omid.library.pubnativenet.internal;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

public class d implements DefaultLifecycleObserver {
    private a_2 a;

    public void a(a_2 listener) {
        this.a = listener;
    }

    public void e() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void f() {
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
