// Stands in for kotlin.collections.MapsKt under a minified name: the map helpers of the Kotlin
// standard library, each handing on to it.
package unnamed;

import kotlin.collections.MapsKt;

/** Kotlin's map helpers as the code calls them. */
public final class vb3 {
    private vb3() {
    }

    /** The initial capacity of a hash map that holds expectedSize entries without growing. */
    public static int d(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** mapOf(pairs): a map of each pair's first to its second, in the pairs' order. */
    public static java.util.Map<Object, Object> f(q94[] pairs) {
        java.util.LinkedHashMap<Object, Object> map = new java.util.LinkedHashMap<>(MapsKt.mapCapacity(pairs.length));
        for (q94 pair : pairs) {
            map.put(pair.h, pair.i);
        }
        return map;
    }

    /** toMap(pairs): a map of each pair's first to its second, in the pairs' order. */
    public static java.util.Map<Object, Object> n(Iterable<?> pairs) {
        java.util.LinkedHashMap<Object, Object> map = new java.util.LinkedHashMap<>();
        for (Object pair : pairs) {
            map.put(((q94) pair).h, ((q94) pair).i);
        }
        return map;
    }
}
