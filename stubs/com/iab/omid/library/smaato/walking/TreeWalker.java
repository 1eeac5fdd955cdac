// Stand-in for OMID's view tree walker (ad measurement, not rebuilt): keeps whether it walks, is
// paused or is stopped.
package com.iab.omid.library.smaato.walking;

public class TreeWalker {
    private static final TreeWalker a = new TreeWalker();
    private String b = "stopped";

    public static TreeWalker getInstance() {
        return a;
    }

    public void g() {
        b = "walking";
    }

    public void h() {
        b = "paused";
    }

    public void j() {
        b = "stopped";
    }

    public String a() {
        return b;
    }
}
