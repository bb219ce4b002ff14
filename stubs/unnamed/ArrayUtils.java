// Stand-in for kotlin.collections.ArraysKt (the Kotlin standard library's array functions) under
// a made-up name; it hands on to the real ArraysKt.
package unnamed;

import kotlin.collections.ArraysKt;

/** Array helpers of the Kotlin standard library. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** A new array holding the elements of first followed by those of second. */
    public static byte[] plus(byte[] first, byte[] second) {
        return ArraysKt.plus(first, second);
    }

    /**
     * Copies source from startIndex to its end into destination at destinationOffset, as the
     * $default form of ArraysKt.copyInto: mask bits 1 and 2 take 0 for the offset and the start.
     */
    public static Object[] copyInto(int destinationOffset, int startIndex, int mask, Object[] source, Object[] destination) {
        return ArraysKt.copyInto(source, destination, (mask & 2) != 0 ? 0 : destinationOffset,
                (mask & 4) != 0 ? 0 : startIndex, source.length);
    }
}
