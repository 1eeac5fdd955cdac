// Stand-in for the Unity ads adapter's signal callback.
package com.unity3d.a.a.a.c;

import com.unity3d.a.a.a.a_2;

public interface f {
    void a(a_2 placementType, String placementId, String signal);

    void b(a_2 placementType, String placementId, String error);
}
