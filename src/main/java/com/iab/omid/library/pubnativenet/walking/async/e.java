/*
 * Task whose background step returns the inherited d serialized as JSON text. Back on the main
 * thread, each registered session whose id c contains gets that text through its publisher's
 * a(String, e), and then the base listener is notified.
 */
package com.iab.omid.library.pubnativenet.walking.async;

import java.util.HashSet;

import org.json.JSONObject;

public class e extends com.iab.omid.library.pubnativenet.walking.async.a_2 {

    public e(b.b_2 dataSource, HashSet<String> adSessions,
             JSONObject duplicateView, long maxNestingLevel) {
        super(dataSource, adSessions, duplicateView, maxNestingLevel);
    }

    private void b(final String jsonString) {
        final com.iab.omid.library.pubnativenet.internal.c sessionRegistry = com.iab.omid.library.pubnativenet.internal.c.c();
        if (sessionRegistry != null) {
            for (com.iab.omid.library.pubnativenet.adsession.a_2 adSession : sessionRegistry.b()) {
                if (c.contains(adSession.getAdSessionId())) {
                    adSession.getAdSessionStatePublisher().a(jsonString, e);
                }
            }
        }
    }

    /**
     * No comparison is made here, so every run produces a non-null string to send.
     */
    protected String a(Object... objects) {
        return d.toString();
    }

    @Override
    protected void a(String result) {
        b(result);
        // Runs after the sessions are updated, so the listener sees the task only once delivery is
        // done.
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
