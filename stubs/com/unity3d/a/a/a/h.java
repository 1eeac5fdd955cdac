// Stand-in for the Unity ads adapter's rewarded load error listener.
package com.unity3d.a.a.a;

public interface h {
    void a(String placementId, String error);
}
