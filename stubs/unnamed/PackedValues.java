// Stands in for the equality of Compose's packed value classes (androidx.compose.ui.graphics.Color
// and the like), whose JVM name equals-impl0 Java code cannot call.
package unnamed;

/** Equality of two packed values as Compose's value classes define it. */
public final class PackedValues {
    private PackedValues() {
    }

    /** True when the two packed longs are the same value (Color.equals-impl0). */
    public static boolean equal(long first, long second) {
        return first == second;
    }
}
