// Stand-in for the Unity ads adapter's signal collector base.
package com.unity3d.a.a.a.c;

import android.content.Context;

import com.unity3d.a.a.a.a_2;

public abstract class e {
    public abstract void a(Context context, String placementId, boolean playbackAudioRequired,
                           a_2 placementType, f callback);
}
