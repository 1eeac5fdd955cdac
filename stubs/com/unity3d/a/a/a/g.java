// Stand-in for the Unity ads adapter's interstitial load error listener.
package com.unity3d.a.a.a;

public interface g {
    void a(String placementId, String error);
}
