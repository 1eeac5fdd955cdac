/*
 * Holds a fixed single-entry list with the key "asid" in a.
 */
package com.ironsource.environment.b;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class a_2 {
    final List<String> a = CollectionsKt.listOf("asid");
}
