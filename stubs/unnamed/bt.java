// Stands in for kotlin.collections.ArraysKt under a minified name: each member hands on to the
// Kotlin standard library.
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;

/** Kotlin's array helpers as the code calls them. */
public final class bt {
    private bt() {
    }

    /** The non-null elements of items, in order. */
    public static <T> List<T> u(T[] items) {
        return ArraysKt.filterNotNull(items);
    }

    /**
     * The bytes joined with no separator, each turned to text by transform (ByteArray.joinToString
     * with separator ""; mask 30 leaves prefix, postfix, limit and truncated at their defaults).
     */
    public static String C(byte[] bytes, kotlin.jvm.functions.Function1<? super Byte, ? extends CharSequence> transform, int mask) {
        return ArraysKt.joinToString(bytes, "", "", "", -1, "...", transform);
    }

    /** The distinct elements of items, in first-seen order. */
    public static <T> Set<T> T(T[] items) {
        return ArraysKt.toSet(items);
    }
}
