// Stands in for kotlin.collections.SetsKt and CollectionsKt: the set operations plus, minus,
// union, intersect and setOf, and the build() that ends a buildSet block, each handing on to the
// function of the same meaning. Where a caller keeps the result as a LinkedHashSet, the set is
// built as Kotlin builds it: a LinkedHashSet in the source set's order.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

/** Kotlin's set operations as the code calls them. */
public final class CollectionFilters {
    private CollectionFilters() {
    }

    /** A new set of set's elements with element added at the end. */
    public static <T> LinkedHashSet<T> plus(Set<? extends T> set, T element) {
        LinkedHashSet<T> result = new LinkedHashSet<>(MapsKt.mapCapacity(set.size() + 1));
        result.addAll(set);
        result.add(element);
        return result;
    }

    /** A new set of set's elements without element. */
    public static <T> LinkedHashSet<T> minus(Set<? extends T> set, T element) {
        LinkedHashSet<T> result = new LinkedHashSet<>(MapsKt.mapCapacity(set.size()));
        boolean removed = false;
        for (T item : set) {
            if (!removed && kotlin.jvm.internal.Intrinsics.areEqual(item, element)) {
                removed = true;
            } else {
                result.add(item);
            }
        }
        return result;
    }

    /** A read-only set of set's elements that are not in elements. */
    public static <T> Set<T> minus(Set<? extends T> set, Iterable<? extends T> elements) {
        return SetsKt.minus(set, elements);
    }

    /** A read-only set of set's elements with element added. */
    public static <T> Set<T> including(Set<? extends T> set, T element) {
        return SetsKt.plus(set, element);
    }

    /** A read-only set of set's elements without element. */
    public static <T> Set<T> excluding(Set<? extends T> set, T element) {
        return SetsKt.minus(set, element);
    }

    /** A read-only set of set's elements with element added. */
    public static <T> Set<T> plusElement(Set<? extends T> set, T element) {
        return SetsKt.plus(set, element);
    }

    /** The distinct elements of both, first's in their order, then second's new ones. */
    public static <T> Set<T> union(Iterable<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.union(first, second);
    }

    /** The distinct elements of first that are also in second, in first's order. */
    public static <T> Set<T> intersect(Iterable<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.intersect(first, second);
    }

    /** A read-only set of the one element. */
    public static <T> Set<T> singleton(T element) {
        return SetsKt.setOf(element);
    }

    /**
     * The set that a buildSet block built. As Kotlin's build() does, it hands back the builder
     * itself, which the caller no longer changes.
     */
    public static PaneSet filtered(PaneSet panes) {
        return panes;
    }
}
