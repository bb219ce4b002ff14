// Stands in for kotlin.collections.ArraysKt under a made-up name, for int arrays.
package unnamed;

import kotlin.collections.ArraysKt;

/** Kotlin's int array functions as the code calls them. */
public final class IntArrays {
    private IntArrays() {
    }

    /** True when values holds value. */
    public static boolean contains(int[] values, int value) {
        return ArraysKt.contains(values, value);
    }
}
