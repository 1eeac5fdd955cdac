// Stand-in for the Unity ads adapter's url signal source: the url the ads are requested for.
package com.unity3d.a.a.a.a;

public class a_2 {
    private final String a;

    public a_2(String url) {
        this.a = url;
    }

    public String a() {
        return a;
    }
}
