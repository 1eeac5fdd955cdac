// Stand-in for the Unity ads adapter's ad metadata: the placement id.
package com.unity3d.a.a.a.b;

public class c {
    private final String a;

    public c(String placementId) {
        this.a = placementId;
    }

    public String a() {
        return a;
    }
}
