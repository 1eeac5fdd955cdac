/*
 * Keeps one process-wide copy of a generated id and the advertising id, filled in by an
 * asynchronous fetch through IDsProvider. init must be called first. It stores the application
 * context and starts the fetch. The fetch callback sets isDone, copies the results, and then
 * answers every callback the async getters queued. Until then the sync getters return empty values
 * with NOT_INIT or NOT_GOT. setCUID only counts before init, and the value it keeps is sent with
 * the fetch so the provider stores it.
 */
package com.fenvidor.connect.theme.travel.puzzle.cross.wabisabi;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 唯一id (内部生成)
 * 以及广告id gps-id
 * <p>
 * 注意 init方法为必须调用<p>
 */
public final class IDs {
    /**
     * Single shared instance; the private constructor stops callers from creating more.
     */
    public static final IDs instance = new IDs();

    private String cuid = "";
    private CuidType cuidType = CuidType.NULL;
    private String gaid = "";

    private Context context;
    private String upgradeCuid;

    /**
     * Set to true only inside the fetch callback and never reset. Once true, the async getters
     * answer at once instead of queuing.
     */
    private boolean isDone = false;
    /**
     * Callbacks that arrived before the first fetch finished. Both lists are drained and cleared
     * under the IDs lock in the fetch callback.
     */
    private final List<IdCallback<Pair<Pair<String, CuidType>, IdStatus>>> pendingCuid = new ArrayList<>();
    private final List<IdCallback<Pair<String, IdStatus>>> pendingGaid = new ArrayList<>();

    private IDs() {}

    public void init(Context context) {
        // Keeping the application context rather than the caller's one avoids holding an Activity
        // for the life of the singleton.
        this.context = context.getApplicationContext();
        updateIds(context);
    }

    public IDs setCUID(String upgradeCuid) {
        synchronized (this) {
            // Once init has run, the value is ignored. It must be set earlier so that updateIds
            // sends it to the provider as the id to keep.
            if (!isInit()) {
                this.upgradeCuid = upgradeCuid;
                this.cuid = upgradeCuid;
            }
            return this;
        }
    }


    private boolean isInit() {
        return context != null;
    }

    public Pair<Pair<String, CuidType>, IdStatus> getCUID() {
        synchronized (this) {
            if (!isInit()) return new Pair<>(new Pair<>("", CuidType.NULL), IdStatus.NOT_INIT);
            else if (!isDone) return new Pair<>(new Pair<>("", CuidType.NULL), IdStatus.NOT_GOT);
            else if (TextUtils.isEmpty(cuid) || cuidType == null)
                return new Pair<>(new Pair<>("", CuidType.NULL), IdStatus.INIT_ERR);

            return new Pair<>(new Pair<>(cuid, cuidType), IdStatus.NOT_ERR);
        }
    }

    public Pair<String, IdStatus> getGAID() {
        synchronized (this) {
            if (!isInit()) return new Pair<>("", IdStatus.NOT_INIT);
            else if (!isDone) return new Pair<>("", IdStatus.NOT_GOT);
            // An empty gaid after a finished fetch starts a new fetch. This call still returns the
            // current empty value with NOT_ERR, and a later call can see the refreshed one.
            if (TextUtils.isEmpty(gaid)) updateIds(context);

            return new Pair<>(gaid, IdStatus.NOT_ERR);
        }
    }

    public void getCUIDAsync(IdCallback<Pair<Pair<String, CuidType>, IdStatus>> callback) {
        synchronized (this) {
            if (isDone) {
                // Runs on the provider's single-thread executor, so the callback never runs on the
                // caller's thread. getCUID is evaluated when the task runs.
                IDsProvider.executor.schedule(() -> callback.onResult(getCUID()), 0, TimeUnit.MILLISECONDS);
            } else {
                // Answered later by the fetch callback in updateIds.
                pendingCuid.add(callback);
            }
        }
    }

    public void getGAIDAsync(IdCallback<Pair<String, IdStatus>> callback) {
        synchronized (this) {
            if (isDone) {
                IDsProvider.executor.schedule(() -> callback.onResult(new Pair<>(gaid, IdStatus.NOT_ERR)), 0, TimeUnit.MILLISECONDS);
            } else {
                pendingGaid.add(callback);
            }
        }
    }

    private void updateIds(Context context) {
        synchronized (this) {
            // fetchIds only schedules work, so this lock covers just the scheduling. The callback
            // runs on the executor thread and takes the lock again.
            IDsProvider.fetchIds(context, upgradeCuid, new IdCallback<Pair<Pair<String, CuidType>, String>>() {
                @Override
                public void onResult(Pair<Pair<String, CuidType>, String> ids) {
                    synchronized (IDs.this) {
                        // isDone is set before draining, so the getCUID calls in the loop report
                        // the real status instead of NOT_GOT.
                        isDone = true;
                        cuid = ids.first.first;
                        cuidType = ids.first.second;
                        gaid = ids.second;

                        if (!pendingCuid.isEmpty()) {
                            for (IdCallback<Pair<Pair<String, CuidType>, IdStatus>> callback : pendingCuid) {
                                // Queued callbacks run on the executor thread while this lock is
                                // held.
                                callback.onResult(getCUID());
                            }
                            pendingCuid.clear();
                        }

                        if (!pendingGaid.isEmpty()) {
                            for (IdCallback<Pair<String, IdStatus>> callback : pendingGaid) {
                                callback.onResult(new Pair<>(gaid, IdStatus.NOT_ERR));
                            }
                            pendingGaid.clear();
                        }
                    }
                }
            });
        }
    }

}
