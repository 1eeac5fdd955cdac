/*
 * A ContentProvider that owns the app's stored generated id and advertising id, plus a static
 * client path that reads them through ContentResolver.call. onCreate loads cached values from
 * SharedPreferences and schedules a refresh on the shared single-thread executor. The refresh
 * reads the advertising id and keeps it when valid. It replaces the generated id, with the
 * advertising id or a random UUID, only when the stored one is invalid. fetchIds runs "m_get" on
 * the same executor and hands the cuid, its type and the gaid to the callback. The lock guards the
 * three value fields between refresh and call.
 */
package com.fenvidor.connect.theme.travel.puzzle.cross.wabisabi;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class IDsProvider extends ContentProvider {
    private final Object lock = new Object();
    private SharedPreferences prefs;

    private String cuidValue = "";
    private CuidType cuidType = CuidType.NULL;
    private String gaidValue = "";

    /**
     * Compared ignoring case, so "NULL" or "None" are rejected too.
     */
    private static final List<String> invalidIdValues = Collections.unmodifiableList(Arrays.asList("", "null", "others", "unknown", "none"));
    /**
     * isValidId starts from the first part and appends the second once per extra group. For
     * example, "0000-00" matches "0+-0+".
     */
    private static final Pair<String, String> zeroIdPattern = new Pair<>("0+", "-0+");

    /**
     * One thread runs scheduled tasks one at a time in submission order. IDs also posts its async
     * callbacks here.
     */
    static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    private SharedPreferences getPrefs(Context context) {
        if (prefs != null) return prefs;
        else return prefs = context.getSharedPreferences(context.getPackageName() + ".IDs", Context.MODE_PRIVATE);
    }

    /**
     * Static, so the package name of the first context seen fixes the URI for the process.
     */
    private static Uri cachedUri;

    public static Uri getContentUri(Context context) {
        if (cachedUri != null) return cachedUri;
        else
            return cachedUri = Uri.parse("content://" + context.getPackageName() + ".IDsProvider");
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (context == null) return false;

        SharedPreferences prefs = getPrefs(context);
        this.cuidValue = prefs.getString("cuid", "");
        // valueOf throws if the stored name is not a constant. This class only ever writes
        // cuidType.name() there.
        this.cuidType = CuidType.valueOf(prefs.getString("cuid_t", CuidType.NULL.name()));
        this.gaidValue = prefs.getString("gaid", "");
        // getAdvertisingIdInfo must not run on the main thread, so the refresh runs on the
        // executor.
        scheduleRefresh(context, prefs);
        return true;
    }

    private void scheduleRefresh(Context context, SharedPreferences prefs) {
        executor.schedule(() -> {
            refreshIds(context, prefs);
        }, 0, TimeUnit.MILLISECONDS);
    }

    private void refreshIds(Context context, SharedPreferences prefs) {
        synchronized (lock) {
            // The in-memory gaid is replaced on every refresh. An invalid result clears it in
            // memory but leaves any older stored "gaid" in prefs.
            gaidValue = fetchGaid(context);
            SharedPreferences.Editor editor = prefs.edit();
            boolean isValidGaid = isValidId(gaidValue);

            if (isValidGaid) {
                editor.putString("gaid", gaidValue);
            } else gaidValue = "";

            // A valid stored cuid is kept, so the id stays the same across refreshes. It is
            // replaced only when invalid, such as empty on the first run.
            if (!isValidId(cuidValue)) {
                if (isValidGaid) {
                    cuidValue = gaidValue;
                    cuidType = CuidType.GAID;
                } else {
                    cuidValue = UUID.randomUUID().toString();
                    cuidType = CuidType.UUID;
                }
                editor.putString("cuid", cuidValue).putString("cuid_t", cuidType.name());
            }
            editor.apply();
        }
    }

    // Rejects placeholder values and ids made only of zero groups (e.g. "0000-0000-...").
    private static boolean isValidId(String id) {
        if (id == null) return false;

        for (String invalidValue : invalidIdValues) {
            if (invalidValue.equalsIgnoreCase(id)) {
                return false;
            }
        }

        // i runs from 0 to 5, so ids of one to six all-zero groups joined by "-" are matched.
        for (int i = 0; i <= 5; i++) {
            StringBuilder regex = new StringBuilder(zeroIdPattern.first);
            for (int j = 0; j < i; j++) {
                regex.append(zeroIdPattern.second);
            }
            if (id.matches(regex.toString())) {
                return false;
            }
        }

        return true;
    }

    private static String fetchGaid(Context context) {
        String id = "";
        try {
            // Any Throwable from the ads library is swallowed, which leaves the id empty.
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (adInfo != null) {
                id = adInfo.getId();
            }
        } catch (Throwable ignore) {
        }
        // getId can return null, which is turned into "".
        return id != null ? id : "";
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Only "m_get" is handled here; other methods go to the base implementation.
        if (method.equals("m_get")) {
            synchronized (lock) {
                Context context = getContext();

                if (extras != null && context != null) {
                    String upgradeCuid = extras.getString("cuid", null);
                    // A supplied cuid always replaces the stored one and is typed UUID whatever
                    // its form. The client only sends values that pass isValidId.
                    if (upgradeCuid != null) {
                        SharedPreferences shared = getPrefs(context);
                        this.cuidValue = upgradeCuid;
                        this.cuidType = CuidType.UUID;
                        shared.edit().putString("cuid", cuidValue).putString("cuid_t", cuidType.name()).apply();
                    }
                }
                // A snapshot of the fields. Before the first refresh finishes, it holds the values
                // loaded in onCreate.
                Bundle ids = new Bundle();
                ids.putString("cuid", cuidValue);
                ids.putString("cuid_t", cuidType.name());
                ids.putString("gaid", gaidValue);

                return ids;
            }
        }
        return super.call(method, arg, extras);
    }


    public static void fetchIds(Context context, String upgradeCuid, IdCallback<Pair<Pair<String, CuidType>, String>> callback) {
        executor.schedule(() -> {
            sendFetchRequest(upgradeCuid, context, callback);
        }, 0, TimeUnit.MILLISECONDS);
    }

    private static void sendFetchRequest(String upgradeCuid, Context context, IdCallback<Pair<Pair<String, CuidType>, String>> callback) {
        Bundle extras = new Bundle();
        // A null or invalid upgradeCuid is not sent, so the provider keeps its own id.
        if (isValidId(upgradeCuid)) extras.putString("cuid", upgradeCuid);
        Bundle ids = callProvider(context, extras);

        String cuid = ids.getString("cuid", "");
        // An empty Bundle from a failed call yields an empty cuid, type NULL and an empty gaid.
        CuidType cuidType = CuidType.valueOf(ids.getString("cuid_t", CuidType.NULL.name()));
        String gaid = ids.getString("gaid", "");

        callback.onResult(new Pair<>(new Pair<>(cuid, cuidType), gaid));
    }

    // Retries while the provider is not yet available, then makes one last attempt.
    private static Bundle callProvider(Context context, Bundle extras) {
        Bundle bundle = null;
        Uri contentUri = getContentUri(context);
        try {
            // At most three tries with 5 ms sleeps, then a fourth call. Any caught exception ends
            // the attempts and yields an empty Bundle.
            for (int i = 0; i < 3; i++) {
                bundle = context.getContentResolver().call(contentUri, "m_get", null, extras);
                if (bundle != null) return bundle;

                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            bundle = context.getContentResolver().call(contentUri, "m_get", null, extras);
        } catch (SecurityException | IllegalStateException | IllegalArgumentException ignore) {
        }

        // Never returns null, so callers can read keys without a check.
        return bundle != null ? bundle : new Bundle();
    }


    /**
     * The CRUD overrides do nothing: delete and update return 0, the rest return null. Data is
     * served only through call.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }
}
