package com.iab.omid.library.smaato.internal;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.smaato.walking.TreeWalker;

/**
 * Lazily shared holder of the last reported volume; a(float) stores it and forwards it to every
 * session from a().
 */
public class f implements com.iab.omid.library.smaato.devicevolume.c, b.a_2 {

    private static f f;
    private final com.iab.omid.library.smaato.devicevolume.e b_3;
    private final com.iab.omid.library.smaato.devicevolume.b c;
    private float a = 0;
    private com.iab.omid.library.smaato.devicevolume.d d;
    private a_2 e;

    public f(com.iab.omid.library.smaato.devicevolume.e volumeControllerFactory,
             com.iab.omid.library.smaato.devicevolume.b volumeSettings) {
        this.b_3 = volumeControllerFactory;
        this.c = volumeSettings;
    }

    private a_2 a() {
        if (e == null) {
            e = a_2.c();
        }

        return e;
    }

    /**
     * Builds the shared instance on the first call and returns that same object afterwards.
     */
    public static f c() {
        if (f == null) {
            com.iab.omid.library.smaato.devicevolume.b volumeSettings = new com.iab.omid.library.smaato.devicevolume.b();
            com.iab.omid.library.smaato.devicevolume.e volumeControllerFactory = new com.iab.omid.library.smaato.devicevolume.e();
            f = new f(volumeControllerFactory, volumeSettings);

        }
        return f;
    }

    @Override
    public void a(float volume) {
        // Stored before forwarding, so b() returns the new value even when no session exists.
        this.a = volume;
        for (com.iab.omid.library.smaato.adsession.a_2 adSession : a().a()) {
            adSession.getAdSessionStatePublisher().a(volume);
        }
    }

    public void a(Context context) {
        com.iab.omid.library.smaato.devicevolume.a_2 defaultVolumeOptions = c.a();
        // Only place that sets d; d() and e() dereference it, so this must run before either.
        d = b_3.a(new Handler(), context, defaultVolumeOptions, this);
    }

    @Override
    public void a(boolean isBackground) {
        // Going to background calls h() on the tree walker, the same call d() makes.
        if (isBackground) {
            TreeWalker.getInstance().h();
        } else {
            TreeWalker.getInstance().g();
        }
    }

    public float b() {
        return a;
    }

    /**
     * Requires a(Context) to have run first, since d is null until then.
     */
    public void d() {
        b.a().a(this);
        b.a().d();
        TreeWalker.getInstance().h();
        d.c();

    }

    /**
     * Also depends on a(Context) having set d.
     */
    public void e() {
        TreeWalker.getInstance().j();
        b.a().e();
        d.d();
    }
}
