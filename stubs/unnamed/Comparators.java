// Stands in for Kotlin's natural-order comparison (compareValues) under a made-up name.
package unnamed;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function2;

/** Shared comparison functions. */
public final class Comparators {
    /** Natural order with nulls first, as a function of two values. */
    public static final Function2<Object, Object, Integer> fallback =
            (a, b) -> ComparisonsKt.compareValues((Comparable) a, (Comparable) b);

    private Comparators() {
    }
}
