// Stands in for kotlin.collections.MapsKt: mapOf, toMap, plus, getValue and mapCapacity, each
// handing on to the function of the same meaning. The app builds its pairs as CacheEntry, its
// name for kotlin.Pair; each is turned into a kotlin.Pair on the way in.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/** Kotlin's map functions as the code calls them. */
public final class MapFactory {
    private MapFactory() {
    }

    private static Pair<Object, Object> toPair(CacheEntry entry) {
        return new Pair<>(entry.first, entry.second);
    }

    private static Pair<Object, Object>[] toPairs(CacheEntry[] entries) {
        @SuppressWarnings("unchecked")
        Pair<Object, Object>[] pairs = new Pair[entries.length];
        for (int i = 0; i < entries.length; i++) {
            pairs[i] = toPair(entries[i]);
        }
        return pairs;
    }

    /**
     * A read-only map of the pairs, in their order; a later pair replaces an earlier one with
     * the same key.
     */
    public static Map mapOf(CacheEntry... pairs) {
        return MapsKt.mapOf(toPairs(pairs));
    }

    /** The same map as mapOf. */
    public static Map of(CacheEntry... pairs) {
        return MapsKt.mapOf(toPairs(pairs));
    }

    /** A read-only map of the CacheEntry pairs in pairs, in their order. */
    public static Map toMap(Iterable<?> pairs) {
        ArrayList<Pair<Object, Object>> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pairs, 10));
        for (Object pair : pairs) {
            list.add(toPair((CacheEntry) pair));
        }
        return MapsKt.toMap(list);
    }

    /** A read-only copy of map, in its iteration order. */
    public static Map toImmutableMap(Map map) {
        return MapsKt.toMap(map);
    }

    /** map behind a read-only view, in its iteration order. */
    public static Map readOnly(Map map) {
        return Collections.unmodifiableMap(map);
    }

    /** A new map of map's entries with the pair added, replacing the key's old value. */
    public static Map with(Map map, CacheEntry pair) {
        return MapsKt.plus(map, toPair(pair));
    }

    /** A new map of first's entries followed by second's; second's values win. */
    public static Map plus(Map first, Map second) {
        return MapsKt.plus(first, second);
    }

    /** The value of key in map; NoSuchElementException when the key is missing. */
    public static Object getValue(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }

    /** The initial capacity of a hash map that holds expectedSize entries without rehashing. */
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** The same capacity as mapCapacity. */
    public static int capacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
