// Stand-in for the Unity ads adapter's load listener.
package com.unity3d.a.a.a.b;

public interface b {
    void a();
}
