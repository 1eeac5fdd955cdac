package com.iab.omid.library.pubnativenet.internal;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.pubnativenet.walking.TreeWalker;

/**
 * Lazily shared holder of the last reported volume; a(float) stores it and forwards it to every
 * session from a().
 */
public class h implements com.iab.omid.library.pubnativenet.devicevolume.c, d.a_2 {

    private static h f;

    private final com.iab.omid.library.pubnativenet.devicevolume.e b_3;
    private final com.iab.omid.library.pubnativenet.devicevolume.b c_3;
    private float a = 0;
    private com.iab.omid.library.pubnativenet.devicevolume.d d;
    private c e;

    public h(com.iab.omid.library.pubnativenet.devicevolume.e volumeControllerFactory,
             com.iab.omid.library.pubnativenet.devicevolume.b volumeSettings) {
        this.b_3 = volumeControllerFactory;
        this.c_3 = volumeSettings;
    }

    private c a() {
        if (e == null) {
            e = c.c();
        }
        return e;
    }

    /**
     * Builds the shared instance on the first call and returns that same object afterwards.
     */
    public static h c() {
        if (f == null) {
            com.iab.omid.library.pubnativenet.devicevolume.b volumeSettings = new com.iab.omid.library.pubnativenet.devicevolume.b();
            com.iab.omid.library.pubnativenet.devicevolume.e volumeControllerFactory = new com.iab.omid.library.pubnativenet.devicevolume.e();
            f = new h(volumeControllerFactory, volumeSettings);

        }
        return f;
    }

    @Override
    public void a(float volume) {
        // Stored before forwarding, so b() returns the new value even when there are no sessions.
        this.a = volume;
        for (com.iab.omid.library.pubnativenet.adsession.a_2 adSession : a().a()) {
            adSession.getAdSessionStatePublisher().a(volume);
        }
    }

    public void a(Context context) {
        com.iab.omid.library.pubnativenet.devicevolume.a_2 defaultVolumeOptions = c_3.a();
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
        b.g().a(this);
        b.g().e();
        TreeWalker.getInstance().h();
        d.c();

    }

    /**
     * Also depends on a(Context) having set d.
     */
    public void e() {
        TreeWalker.getInstance().j();
        b.g().f();
        d.d();
    }
}
