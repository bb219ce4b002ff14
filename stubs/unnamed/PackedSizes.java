// Stands in for the equality of Compose's packed size value classes (Size, DpSize, IntSize) under a
// made-up name.
package unnamed;

/** Comparisons of packed sizes. */
public final class PackedSizes {
    private PackedSizes() {
    }

    /** True when the two packed sizes are the same value. */
    public static boolean isSame(long first, long second) {
        return first == second;
    }
}
