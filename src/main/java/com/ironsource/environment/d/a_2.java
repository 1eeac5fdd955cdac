package com.ironsource.environment.d;

import java.util.List;

import kotlin.collections.k;

public final class a_2 {
    /**
     * Package-private list built from the keys "asid" and "lat", in that order.
     */
    final List<String> a = k.b(new String[]{"asid", "lat"});
}
