// Stand-in for the app's shrunk kotlin-stdlib list helpers; hands on to kotlin-stdlib's CollectionsKt.
package kotlin.collections;

import java.util.List;

public final class k {
    public static <T> List<T> a(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> b(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
