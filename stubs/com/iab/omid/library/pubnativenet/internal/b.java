// Stand-in for OMID's shared app state watcher (ad measurement, not rebuilt).
package com.iab.omid.library.pubnativenet.internal;

public class b extends d {
    private static final b a = new b();

    public static b g() {
        return a;
    }
}
