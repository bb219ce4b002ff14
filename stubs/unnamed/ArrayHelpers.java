// Stands in for kotlin.collections.ArraysKt.toSet and CollectionsKt.listOfNotNull over arrays.
package unnamed;

import java.util.ArrayList;
import java.util.Set;

import kotlin.collections.ArraysKt;

/** Kotlin array helpers under the name the code uses. */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    /** The elements as a read-only set in array order. */
    public static <T> Set<T> toSet(T[] elements) {
        return ArraysKt.toSet(elements);
    }

    /** The non-null elements in array order. */
    public static <T> ArrayList<T> listOfNotNull(T[] elements) {
        return (ArrayList<T>) ArraysKt.filterNotNullTo(elements, new ArrayList<T>());
    }
}
