// Stands in for kotlin.collections.SetsKt and ArraysKt: setOf, toSet, asList, copyOfRange,
// filterNotNull and joinToString on arrays, each handing on to the function of the same meaning.
// A trailing int mask is the mask of Kotlin's $default form (joinToString$default).
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;

/** Kotlin's set and array functions as the code calls them. */
public final class SetFactory {
    private SetFactory() {
    }

    /** A read-only set of the elements, in their order, without repeats. */
    public static <T> Set<T> setOf(T[] elements) {
        return SetsKt.setOf(elements);
    }

    /** A read-only set of the elements, in their order, without repeats. */
    public static <T> Set<T> of(T[] elements) {
        return SetsKt.setOf(elements);
    }

    /** A read-only set of the elements, in their order, without repeats. */
    public static <T> Set<T> toSet(T[] elements) {
        return ArraysKt.toSet(elements);
    }

    /** A fixed-size list view of the array. */
    public static <T> List<T> asList(T[] elements) {
        return ArraysKt.asList(elements);
    }

    /** The array's elements seen as a collection, without copying. */
    public static <T> Collection<T> asCollection(T[] elements) {
        return ArraysKt.asList(elements);
    }

    /** A copy of elements from fromIndex up to, but not including, toIndex. */
    public static <T> T[] copyOfRange(T[] elements, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(elements, fromIndex, toIndex);
    }

    /** A copy of bytes from fromIndex up to, but not including, toIndex. */
    public static byte[] copyOfRange(byte[] bytes, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(bytes, fromIndex, toIndex);
    }

    /** The array's non-null elements, in order. */
    public static <T> List<T> filterNotNull(T[] elements) {
        return ArraysKt.filterNotNull(elements);
    }

    /**
     * The elements joined as the merged RectRulers prints them, "innermostOf(a, b)": separator
     * between them, the prefix "innermostOf(" and the postfix ")". Mask bits: 0 separator ", ",
     * 1 no prefix, 2 no postfix; there is never a limit or a transform.
     */
    public static String join(Object[] elements, CharSequence separator, int mask) {
        return ArraysKt.joinToString(elements,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : "innermostOf(",
                (mask & 4) != 0 ? "" : ")",
                -1, "...", null);
    }
}
