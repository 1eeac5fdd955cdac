/*
 * Checks IDs against a freshly registered IDsProvider: where the CUID comes from (the advertising
 * id, a random UUID, or a value set before init), that it survives a restart through the shared
 * preferences, and which IdStatus each stage reports. Each test builds its own IDs through the
 * private constructor. restartProvider waits for the provider's executor, resets the preferences
 * and the advertising id, and registers a new provider, so tests do not see each other's state.
 */
package com.fenvidor.connect.theme.travel.puzzle.cross.wabisabi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.util.Pair;

import com.belnorex.word.PuzzleActivity;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class IDsTest {
    private static final String GAID = "38400000-8cf0-11bd-b23e-10b96e40000d";
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void noPlayServices() {
        // The advertising id is read from this property, so clearing it makes each test start
        // without one.
        System.clearProperty(AdvertisingIdClient.ID_PROPERTY);
    }

    @Test
    public void launchGivesTheIdsOfTheProvider() throws Exception {
        restartProvider(GAID, true);
        // Launching runs IDs.instance.init, so this test checks the shared instance rather than a
        // fresh one.
        Robolectric.buildActivity(PuzzleActivity.class).setup();
        // With a usable advertising id, the CUID is that id with the type GAID.
        assertEquals(new Pair<>(GAID, CuidType.GAID), cuid(IDs.instance).first);
        assertEquals(new Pair<>(GAID, IdStatus.NOT_ERR), IDs.instance.getGAID());
        CompletableFuture<Pair<String, IdStatus>> gaid = new CompletableFuture<>();
        IDs.instance.getGAIDAsync(gaid::complete);
        assertEquals(GAID, gaid.get(5, TimeUnit.SECONDS).first);
    }

    @Test
    public void placeholderOrZeroAdIdsGiveARandomUuid() throws Exception {
        // Each of these values is treated as having no advertising id.
        for (String adId : new String[]{null, "Unknown", "00000000-0000-0000-0000-000000000000"}) {
            restartProvider(adId, true);
            IDs ids = freshIds();
            ids.init(app);
            Pair<String, CuidType> cuid = cuid(ids).first;
            assertEquals(CuidType.UUID, cuid.second);
            // Throws if the CUID is not a UUID, which makes this the check.
            UUID.fromString(cuid.first);
            // An unusable id is not reported as the GAID either.
            assertEquals("", ids.getGAID().first);
        }
    }

    @Test
    public void cuidIsKeptAcrossRestarts() throws Exception {
        restartProvider(null, true);
        IDs first = freshIds();
        first.init(app);
        String cuid = cuid(first).first.first;
        // The preferences are kept this time, as after an app restart.
        restartProvider(GAID, false);
        IDs second = freshIds();
        second.init(app);
        // The stored UUID stays the CUID even though an advertising id is now available, and the
        // GAID reports that id.
        assertEquals(new Pair<>(cuid, CuidType.UUID), cuid(second).first);
        assertEquals(GAID, second.getGAID().first);
    }

    @Test
    public void validCuidSetBeforeInitWins() throws Exception {
        restartProvider(GAID, false);
        // setCUID returns the IDs so the call can be chained, and a value given before init
        // becomes the CUID with the type UUID.
        IDs ids = freshIds().setCUID("user-7");
        ids.init(app);
        // After init, setCUID no longer changes the CUID.
        ids.setCUID("user-8");
        assertEquals(new Pair<>("user-7", CuidType.UUID), cuid(ids).first);

        // The string null is not taken as a CUID, so the value stored by the previous instance is
        // read back from the preferences.
        IDs placeholder = freshIds().setCUID("null");
        placeholder.init(app);
        assertEquals(new Pair<>("user-7", CuidType.UUID), cuid(placeholder).first);
    }

    @Test
    public void statusesFollowInitAndTheProviderAnswer() throws Exception {
        IDs ids = freshIds();
        assertEquals(IdStatus.NOT_INIT, ids.getCUID().second);
        assertEquals(IdStatus.NOT_INIT, ids.getGAID().second);
        CountDownLatch busy = new CountDownLatch(1);
        // This task holds the provider's executor, and the test relies on the provider's work
        // waiting behind it, so after init neither id has been answered yet.
        IDsProvider.executor.execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException ignore) {
            }
        });
        ids.init(app);
        // Between init and the provider's answer, both ids report NOT_GOT.
        assertEquals(IdStatus.NOT_GOT, ids.getCUID().second);
        assertEquals(IdStatus.NOT_GOT, ids.getGAID().second);
        busy.countDown();
        // Waiting for the CUID here also waits for the released provider work to finish.
        assertEquals(IdStatus.NOT_ERR, cuid(ids).second);
        assertEquals(IdStatus.NOT_ERR, ids.getCUID().second);

        // A provider whose call returns null makes the lookup end in INIT_ERR instead of leaving
        // it waiting.
        register(new SilentProvider());
        IDs unanswered = freshIds();
        unanswered.init(app);
        // Waits for the lookup to finish before the status is read.
        cuid(unanswered);
        assertEquals(IdStatus.INIT_ERR, unanswered.getCUID().second);
    }

    private void restartProvider(String adId, boolean freshInstall) throws Exception {
        // Submitting an empty task and waiting for it lets the work an earlier provider queued
        // finish before the preferences and property change under it.
        IDsProvider.executor.submit(() -> { }).get();
        if (freshInstall) {
            // The file is named after the package with .IDs appended, and clearing it is what
            // makes a fresh install.
            app.getSharedPreferences(app.getPackageName() + ".IDs", 0).edit().clear().commit();
        }
        if (adId != null) {
            System.setProperty(AdvertisingIdClient.ID_PROPERTY, adId);
        } else {
            System.clearProperty(AdvertisingIdClient.ID_PROPERTY);
        }
        register(new IDsProvider());
    }

    private void register(ContentProvider provider) {
        ProviderInfo info = new ProviderInfo();
        // The authority comes from IDsProvider's own content URI, so registering under it makes
        // the content resolver's calls for that URI reach this instance.
        info.authority = IDsProvider.getContentUri(app).getAuthority();
        provider.attachInfo(app, info);
        ShadowContentResolver.registerProviderInternal(info.authority, provider);
    }

    private static IDs freshIds() throws Exception {
        // The constructor is private, and reflection gives an instance separate from the shared
        // IDs.instance.
        java.lang.reflect.Constructor<IDs> constructor = IDs.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private static Pair<Pair<String, CuidType>, IdStatus> cuid(IDs ids) throws Exception {
        CompletableFuture<Pair<Pair<String, CuidType>, IdStatus>> result = new CompletableFuture<>();
        ids.getCUIDAsync(result::complete);
        // Fails with a timeout after five seconds if the callback never runs.
        return result.get(5, TimeUnit.SECONDS);
    }

    /** A provider that answers no call, as one not yet published. */
    public static class SilentProvider extends IDsProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            return null;
        }
    }
}
