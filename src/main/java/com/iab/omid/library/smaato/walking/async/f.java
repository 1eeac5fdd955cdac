/*
 * Task that sends the inherited d to matching sessions only when utils.b.g reports false for d
 * against the data source's current JSON, and then always notifies the base listener. Delivery
 * goes through the publisher's b(String, e), and only sessions whose id c contains receive it.
 */
package com.iab.omid.library.smaato.walking.async;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

public class f extends com.iab.omid.library.smaato.walking.async.a_2 {

    public f(b.b_2 dataSource, HashSet<String> adSessions,
             JSONObject duplicateView, long maxNestingLevel) {
        super(dataSource, adSessions, duplicateView, maxNestingLevel);
    }

    private void b(final String jsonString) {
        final com.iab.omid.library.smaato.internal.a_2 sessionRegistry = com.iab.omid.library.smaato.internal.a_2.c();
        if (sessionRegistry != null) {
            for (com.iab.omid.library.smaato.adsession.a_2 adSession : sessionRegistry.b()) {
                // Sessions whose id is absent from c are skipped.
                if (c.contains(adSession.getAdSessionId())) {
                    adSession.getAdSessionStatePublisher().b(jsonString, e);
                }
            }
        }
    }

    protected String a(Object... objects) {
        // When utils.b.g(d, b.a()) is false, d is stored in the data source and serialized; when
        // true, null is returned so nothing is sent.
        if (!com.iab.omid.library.smaato.utils.b.g(d, b.a())) {
            b.a(d);
            return d.toString();
        } else {
            return null;
        }
    }

    @Override
    protected void a(String result) {
        // The null result from the skip branch sends nothing, but super still runs so the listener
        // hears that the task ended.
        if (!TextUtils.isEmpty(result)) {
            b(result);
        }
        super.a(result);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return a(objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        a((String) o);
    }

}
