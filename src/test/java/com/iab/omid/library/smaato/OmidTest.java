/*
 * Tests the measurement library's shared state and its async tasks under Robolectric. The session
 * helper creates each session and passes it to internal.a_2.c().a. The run helper gives each task
 * a single-thread executor, waits for it, and then drains the main looper so that listener calls
 * are done before any check. The expectations are exact: a volume on every session, walker states
 * around start and stop, and JSON published only to listed sessions or only when it changed.
 */
package com.iab.omid.library.smaato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.iab.omid.library.smaato.adsession.a_2;
import com.iab.omid.library.smaato.walking.TreeWalker;
import com.iab.omid.library.smaato.walking.async.b;
import com.iab.omid.library.smaato.walking.async.e;
import com.iab.omid.library.smaato.walking.async.f;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OmidTest {
    /**
     * Rebuilt for every test along with the class, and it records tasks in the order their
     * listener fired.
     */
    private final List<b> done = new ArrayList<>();

    @Test
    public void volumeReachesEveryRegisteredSession() {
        a_2 one = session("v1");
        a_2 two = session("v2");
        // After this call, each session created above and the holder itself are expected to report
        // 0.25.
        com.iab.omid.library.smaato.internal.f.c().a(0.25f);
        assertEquals(0.25f, one.getAdSessionStatePublisher().a(), 0);
        assertEquals(0.25f, two.getAdSessionStatePublisher().a(), 0);
        assertEquals(0.25f, com.iab.omid.library.smaato.internal.f.c().b(), 0);
    }

    @Test
    public void startWatchesAppStateAndVolumeAndPausesTheWalker() {
        Context app = RuntimeEnvironment.getApplication();
        AudioManager audio = app.getSystemService(AudioManager.class);
        // A float, so 3 / max below is a real division; a maximum of 15 would give 0.2.
        float max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // Taken before the call, because ProcessLifecycleOwner is process-wide and other code may
        // already observe it.
        int observers = process.getObserverCount();
        com.iab.omid.library.smaato.internal.f holder = com.iab.omid.library.smaato.internal.f.c();
        holder.a(app);
        holder.d();
        // d() must add exactly one process observer, and e() below must remove it again.
        assertEquals(observers + 1, process.getObserverCount());
        assertEquals("paused", TreeWalker.getInstance().a());
        // Expected to be the volume of 3 set above divided by the stream's maximum.
        assertEquals(3 / max, holder.b(), 0);
        // false is expected to set the walker walking, and true to pause it again.
        holder.a(false);
        assertEquals("walking", TreeWalker.getInstance().a());
        holder.a(true);
        assertEquals("paused", TreeWalker.getInstance().a());

        holder.e();
        assertEquals(observers, process.getObserverCount());
        assertEquals("stopped", TreeWalker.getInstance().a());
    }

    @Test
    public void stateTaskPublishesToItsSessionsThenTellsItsListener() throws Exception {
        a_2 in = session("s1");
        a_2 out = session("s2");
        JSONObject state = new JSONObject().put("view", 1);
        // Only s1 is listed, so s2's publisher must stay null.
        e task = new e(null, new HashSet<>(Arrays.asList("s1")), state, 7);
        run(task);
        assertEquals(state.toString(), in.getAdSessionStatePublisher().b());
        assertNull(out.getAdSessionStatePublisher().b());
        // The listener fires exactly once, with the task itself.
        assertEquals(Arrays.asList(task), done);
    }

    @Test
    public void updateTaskPublishesOnlyAChangedState() throws Exception {
        JSONObject[] kept = new JSONObject[1];
        // Stores the last state it is given and hands that state back when asked.
        b.b_2 source = new b.b_2() {
            public JSONObject a() {
                return kept[0];
            }

            public void a(JSONObject data) {
                kept[0] = data;
            }
        };
        a_2 first = session("u1");
        JSONObject state = new JSONObject().put("view", 1);
        run(new f(source, new HashSet<>(Arrays.asList("u1")), state, 7));
        assertEquals(state.toString(), first.getAdSessionStatePublisher().c());
        // The source now holds the same object the first task was given.
        assertSame(state, kept[0]);

        a_2 later = session("u2");
        // The content is equal but the JSONObject is new: u2 is listed yet gets nothing, and the
        // listener still fires.
        f same = new f(source, new HashSet<>(Arrays.asList("u1", "u2")), new JSONObject("{\"view\":1}"), 8);
        run(same);
        assertNull(later.getAdSessionStatePublisher().c());
        // Index 1, because the first task's listener call took index 0.
        assertSame(same, done.get(1));
    }

    private static a_2 session(String id) {
        a_2 session = new a_2(id);
        com.iab.omid.library.smaato.internal.a_2.c().a(session);
        return session;
    }

    private void run(b task) throws InterruptedException {
        // One worker thread runs the task by itself, and shutdown with awaitTermination waits up
        // to five seconds for it.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        task.a(done::add);
        task.a(executor);
        executor.shutdown();
        executor.awaitTermination(5, TimeUnit.SECONDS);
        // Lets work the task posted to the main thread run before the results are read.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
