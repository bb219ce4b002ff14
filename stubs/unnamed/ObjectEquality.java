// Stands in for kotlin.jvm.internal.Intrinsics.areEqual and Kotlin's compareValues under a made-up name.
package unnamed;

/** Null-safe equality. */
public final class ObjectEquality {
    private ObjectEquality() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Null-first natural order of two values (Kotlin's compareValues). */
    public static int compare(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
