// Stands in for kotlin.collections.ArraysKt under a made-up name, for int arrays.
package unnamed;

import kotlin.collections.ArraysKt;

/** Kotlin's int array functions as the code calls them. */
public final class IntArrays {
    private IntArrays() {
    }

    /** values[from until to] as a new array. */
    public static int[] copyRange(int from, int to, int[] values) {
        return ArraysKt.copyOfRange(values, from, to);
    }

    /** True when values holds value. */
    public static boolean contains(int[] values, int value) {
        return ArraysKt.contains(values, value);
    }
}
