// Stand-in for the Unity ads adapter's store of query results by placement id.
package com.unity3d.a.a.a.c;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class g<T> {
    private final Map<String, T> a = new ConcurrentHashMap<>();

    public T a(String placementId) {
        return a.get(placementId);
    }

    public void a(String placementId, T value) {
        a.put(placementId, value);
    }
}
