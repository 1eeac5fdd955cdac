/*
 * Installs the manifest's providers the way Android does before the application starts: each is
 * built through its no-argument constructor, attached with its manifest info and registered under
 * its authority with Robolectric's content resolver. Only then does PuzzleApplication.onCreate
 * run, so code there can already reach those providers.
 */
package com.belnorex.word;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.shadows.ShadowContentResolver;

/**
 * Robolectric uses this in place of the manifest's PuzzleApplication. It does Android's part that
 * Robolectric leaves out: the manifest's content providers (androidx.startup's among them) are
 * created before onCreate.
 */
public class TestPuzzleApplication extends PuzzleApplication {
    @Override
    public void onCreate() {
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers) {
                ContentProvider provider = (ContentProvider) Class.forName(info.name)
                        .getDeclaredConstructor().newInstance();
                provider.attachInfo(this, info);
                ShadowContentResolver.registerProviderInternal(info.authority, provider);
            }
        } catch (Exception e) {
            // Any failure aborts the application's creation, so a provider that cannot be built
            // stops every test.
            throw new IllegalStateException("could not install manifest providers", e);
        }
        super.onCreate();
    }
}
