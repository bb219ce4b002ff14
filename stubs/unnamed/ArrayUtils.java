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
}
