// Stands in for the comparison helpers of kotlin.comparisons (compareValues) under a made-up name,
// as the minified code calls them; each hands on to the real Kotlin function.
package unnamed;

import kotlin.comparisons.ComparisonsKt;

/** Kotlin's null-safe comparisons. */
public final class NullSafeComparators {
    private NullSafeComparators() {
    }

    /**
     * compareValues(a, b): null sorts before every value, otherwise a.compareTo(b). The values
     * must be Comparable with each other.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compareNullable(Object a, Object b) {
        return ComparisonsKt.compareValues((Comparable) a, (Comparable) b);
    }
}
