// Stand-in for the Unity ads adapter's ad type (the adapter and its ad service are not rebuilt).
package com.unity3d.a.a.a;

public enum a_2 {
    INTERSTITIAL,
    REWARDED
}
