// Stands in for kotlin.collections.ArraysKt under a made-up name: the array helpers of the Kotlin
// standard library, each handing on to the real one.
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;

/** Array helpers. */
public final class ArrayHelper {
    private ArrayHelper() {
    }

    /** [first] followed by [second] (ByteArray.plus). */
    public static byte[] concat(byte[] first, byte[] second) {
        return ArraysKt.plus(first, second);
    }

    /** The bytes from [fromIndex] until [toIndex]; throws when the range runs past the array. */
    public static byte[] copyOfRange(byte[] bytes, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(bytes, fromIndex, toIndex);
    }

    /** The ints of array from fromIndex until toIndex (IntArray.copyOfRange). */
    public static int[] copyOfRange(int fromIndex, int toIndex, int[] array) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }

    /** The ints of array as a list (IntArray.toList). */
    public static List<Integer> toList(int[] array) {
        return ArraysKt.toList(array);
    }

    /**
     * The elements joined by separator (Array.joinToString); mask 62 leaves prefix, postfix, limit,
     * truncated and transform at their defaults.
     */
    public static String joinToString(Object[] elements, CharSequence separator, int mask) {
        return ArraysKt.joinToString(elements, separator, "", "", -1, "...", null);
    }

    /** The elements as a set, in order (setOf). */
    public static <T> Set<T> setOf(T[] elements) {
        return ArraysKt.toSet(elements);
    }
}
