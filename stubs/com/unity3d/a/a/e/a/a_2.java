// Stand-in for the Unity ads adapter's url signal wrapper: builds the ad request for the url.
package com.unity3d.a.a.e.a;

import com.google.android.gms.ads.AdRequest;

public class a_2 {
    private final com.unity3d.a.a.a.a.a_2 a;

    public a_2(com.unity3d.a.a.a.a.a_2 urlSignalSource) {
        this.a = urlSignalSource;
    }

    public AdRequest b() {
        return new AdRequest.Builder().setContentUrl(a.a()).build();
    }
}
