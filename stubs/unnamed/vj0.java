// Stands in for kotlin.collections.CollectionsKt under its minified name: the list and set
// functions below, each handing on to the Kotlin function of the same meaning (named in its
// comment).
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection functions as the minified code calls them. */
public final class vj0 {
    private vj0() {
    }

    // ---- Single elements. ----

    /** first(): the first element; throws NoSuchElementException on an empty list. */
    public static <T> T C(List<? extends T> items) {
        return CollectionsKt.first(items);
    }

    /** last(): the last element; throws NoSuchElementException on an empty list. */
    public static <T> T J(List<? extends T> items) {
        return CollectionsKt.last(items);
    }

    /** firstOrNull(): the first element, or null when the list is empty. */
    public static <T> T E(List<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    /** firstOrNull(): the first element in iteration order, or null when there is none. */
    public static <T> T P(Iterable<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    /** lastOrNull(): the last element in iteration order, or null when there is none. */
    public static <T> T L(Iterable<? extends T> items) {
        return CollectionsKt.lastOrNull(items);
    }

    /** last(): the last element in iteration order; throws NoSuchElementException when empty. */
    public static <T> T N(Iterable<? extends T> items) {
        return CollectionsKt.last(items);
    }

    /** getOrNull(index): the element at index, or null when index is outside the list. */
    public static <T> T F(int index, List<? extends T> items) {
        return CollectionsKt.getOrNull(items, index);
    }

    /** count(): the number of elements. */
    public static int w(Iterable<?> items) {
        return CollectionsKt.count(items);
    }

    // ---- New lists. ----

    /** toList(): the elements in a read-only list, in iteration order. */
    public static <T> List<T> t0(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    /** take(n): the first n elements, or all of them when there are fewer. */
    public static <T> List<T> m0(Iterable<? extends T> items, int n) {
        return CollectionsKt.take(items, n);
    }

    /** sorted(): the elements in natural order; equal elements keep their order. */
    public static <T extends Comparable<? super T>> List<T> j0(Iterable<? extends T> items) {
        return CollectionsKt.sorted(items);
    }

    /** sortedWith(comparator): the elements sorted by comparator; equal elements keep their order. */
    public static <T> List<T> k0(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** zipWithNext(): each element paired (as q94, the code's Pair) with the one after it; empty for fewer than two. */
    public static List<q94> B0(Iterable<?> items) {
        return CollectionsKt.zipWithNext(items, q94::new);
    }

    /** minus(element): a new list of the elements of items without the first equal to element. */
    public static <T> List<T> U(Collection<? extends T> items, T element) {
        return CollectionsKt.minus(items, element);
    }

    /**
     * plus(elements): a new list of the elements of first followed by those of second. Kotlin
     * builds it as an ArrayList, which callers keep.
     */
    public static <T> ArrayList<T> W(Collection<? extends T> first, Iterable<? extends T> second) {
        return (ArrayList<T>) CollectionsKt.plus(first, second);
    }

    /** toIntArray(): the values in an int array, in iteration order. */
    public static int[] s0(Collection<Integer> values) {
        return CollectionsKt.toIntArray(values);
    }

    // ---- Sets. ----

    /** toSet(): the distinct elements in a read-only set that keeps iteration order. */
    public static <T> Set<T> y0(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }

    /** toMutableSet(): the distinct elements in a new LinkedHashSet, in iteration order. */
    public static <T> Set<T> x0(Iterable<? extends T> items) {
        return CollectionsKt.toMutableSet(items);
    }

    /** toHashSet(): the distinct elements in a new HashSet. */
    public static <T> HashSet<T> r0(Iterable<? extends T> items) {
        return CollectionsKt.toHashSet(items);
    }

    // ---- Changes. ----

    /** addAll(elements): adds every element of elements to target; true when target changed. */
    public static <T> boolean s(Collection<? super T> target, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(target, elements);
    }
}
