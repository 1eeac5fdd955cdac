// Stand-in for the Unity ads adapter's error handler (the adapter and its ad service are not
// rebuilt); the handlers pass it on to their loaders.
package com.unity3d.a.a.a;

public interface d {
}
