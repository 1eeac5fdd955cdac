// Stand-in for OMID's ad session registry (ad measurement, not rebuilt).
package com.iab.omid.library.smaato.internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class a_2 {
    private static final a_2 a = new a_2();
    private final Collection<com.iab.omid.library.smaato.adsession.a_2> b = new ArrayList<>();

    public static a_2 c() {
        return a;
    }

    public synchronized void a(com.iab.omid.library.smaato.adsession.a_2 adSession) {
        b.add(adSession);
    }

    /** The registered sessions. */
    public synchronized Collection<com.iab.omid.library.smaato.adsession.a_2> a() {
        return Collections.unmodifiableCollection(new ArrayList<>(b));
    }

    /** The sessions the tree walker publishes to; the same registered sessions here. */
    public Collection<com.iab.omid.library.smaato.adsession.a_2> b() {
        return a();
    }
}
