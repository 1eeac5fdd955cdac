// Stand-in for OMID's tree walker task base (ad measurement, not rebuilt): keeps the sessions to
// publish to, the view state and the time the tasks hand on.
package com.iab.omid.library.pubnativenet.walking.async;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class a_2 extends b {
    protected final HashSet<String> c;
    protected final JSONObject d;
    protected final long e;

    public a_2(b.b_2 dataSource, HashSet<String> adSessions, JSONObject duplicateView, long maxNestingLevel) {
        super(dataSource);
        this.c = adSessions;
        this.d = duplicateView;
        this.e = maxNestingLevel;
    }
}
