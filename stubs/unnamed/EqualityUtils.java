// Stands in for kotlin.jvm.internal.Intrinsics (areEqual, under three names, and the lateinit
// check), and for the rounded division (a / b).roundToInt() from kotlin.math.
package unnamed;

/** Null-safe equality and the other small checks that compiled Kotlin calls. */
public final class EqualityUtils {
    private EqualityUtils() {
    }

    /** True when both are null or first.equals(second). */
    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** The same test as areEqual. */
    public static boolean equal(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** The same test as areEqual. */
    public static boolean isEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /**
     * Throws UninitializedPropertyAccessException for a lateinit property read before it was
     * set.
     */
    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** dividend / divisor rounded to the nearest int, ties rounded up. */
    public static int roundedQuotient(long divisor, long dividend) {
        return kotlin.math.MathKt.roundToInt((double) dividend / (double) divisor);
    }
}
