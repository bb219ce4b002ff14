// Stands in for the comparison helpers of kotlin.comparisons (compareValues, compareBy) under a
// made-up name, as the minified code calls them; each hands on to the real Kotlin function.
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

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

    /**
     * compareBy(first, second): orders by the value first gives, ties by the value second gives;
     * null values sort first.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Comparator<Object> compareBy(Function1<Object, ?> first, Function1<Object, ?> second) {
        return ComparisonsKt.compareBy((Function1) first, (Function1) second);
    }
}
