/*
 * Singleton, created on the first call to c(), that keeps the latest device volume and passes each
 * change to the state publisher of every session that the registry's a() returns. a(Context)
 * builds the volume controller with this as its callback. d() passes this to b.a(), calls its d(),
 * calls TreeWalker h() and the controller's c(). e() calls TreeWalker j(), b.a().e() and the
 * controller's d().
 */
package com.iab.omid.library.smaato.internal;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.smaato.walking.TreeWalker;

public class f implements com.iab.omid.library.smaato.devicevolume.c, b.a_2 {

    private static f instance;
    private final com.iab.omid.library.smaato.devicevolume.e volumeControllerFactory;
    private final com.iab.omid.library.smaato.devicevolume.b volumeSettings;
    /**
     * Stays 0 until the first a(float) callback; b() returns this value.
     */
    private float volume = 0;
    private com.iab.omid.library.smaato.devicevolume.d volumeController;
    private a_2 sessionRegistry;

    public f(com.iab.omid.library.smaato.devicevolume.e volumeControllerFactory,
             com.iab.omid.library.smaato.devicevolume.b volumeSettings) {
        this.volumeControllerFactory = volumeControllerFactory;
        this.volumeSettings = volumeSettings;
    }

    /**
     * Fetches the registry from a_2.c() once and reuses it afterwards.
     */
    private a_2 a() {
        if (sessionRegistry == null) {
            sessionRegistry = a_2.c();
        }

        return sessionRegistry;
    }

    public static f c() {
        if (instance == null) {
            com.iab.omid.library.smaato.devicevolume.b volumeSettings = new com.iab.omid.library.smaato.devicevolume.b();
            com.iab.omid.library.smaato.devicevolume.e volumeControllerFactory = new com.iab.omid.library.smaato.devicevolume.e();
            instance = new f(volumeControllerFactory, volumeSettings);

        }
        return instance;
    }

    @Override
    public void a(float volume) {
        // The field is updated before publishing, so b() already gives the new value while
        // sessions are notified.
        this.volume = volume;
        for (com.iab.omid.library.smaato.adsession.a_2 adSession : a().a()) {
            adSession.getAdSessionStatePublisher().a(volume);
        }
    }

    public void a(Context context) {
        com.iab.omid.library.smaato.devicevolume.a_2 defaultVolumeOptions = volumeSettings.a();
        // Only place that sets volumeController; d() and e() dereference it, so this must run
        // before either.
        volumeController = volumeControllerFactory.a(new Handler(), context, defaultVolumeOptions, this);
    }

    @Override
    public void a(boolean isBackground) {
        // true leads to TreeWalker h(), the same call d() makes; false leads to g().
        if (isBackground) {
            TreeWalker.getInstance().h();
        } else {
            TreeWalker.getInstance().g();
        }
    }

    public float b() {
        return volume;
    }

    /**
     * Requires a(Context) to have run first, since volumeController is null until then.
     */
    public void d() {
        b.a().a(this);
        b.a().d();
        TreeWalker.getInstance().h();
        volumeController.c();

    }

    /**
     * Also depends on a(Context) having set volumeController.
     */
    public void e() {
        TreeWalker.getInstance().j();
        b.a().e();
        volumeController.d();
    }
}
