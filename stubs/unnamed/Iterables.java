// Stands in for kotlin.collections.CollectionsKt under a made-up name: sorting, taking, the
// maximum by a comparator and joining of iterables, each handing on to the real function.
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Operations on iterables. */
public final class Iterables {
    private Iterables() {
    }

    public static Collection toCollection(Iterable items, Collection target) {
        return CollectionsKt.toCollection(items, target);
    }

    public static List take(Iterable items, int n) {
        return CollectionsKt.take(items, n);
    }

    public static Object maxWithOrNull(Iterable items, Comparator comparator) {
        return CollectionsKt.maxWithOrNull(items, comparator);
    }

    public static List sorted(Iterable items) {
        return CollectionsKt.sorted(items);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** joinToString in its $default form: mask bits 1 to 5 take the defaults of prefix to transform. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            CharSequence truncated, int mask) {
        return CollectionsKt.joinToString(items, separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, (mask & 16) != 0 ? "..." : truncated, null);
    }
}
