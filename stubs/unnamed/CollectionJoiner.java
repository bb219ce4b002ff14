// Stands in for kotlin.collections.CollectionsKt: the collection functions below, each handing on
// to the one of the same meaning (join is zip, familyName and givenNames are last and
// dropLast(1)). Pairs are built as CacheEntry, the app's name for kotlin.Pair. A trailing int mask
// is the mask of Kotlin's $default form (joinToString$default): its bits mark the parameters that
// take their defaults, bit 0 being the first parameter after the receiver.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's collection functions as the code calls them. */
public final class CollectionJoiner {
    private CollectionJoiner() {
    }

    // ---- Elements. ----

    /** The first element; NoSuchElementException when there is none. */
    public static <T> T first(Iterable<? extends T> items) {
        return CollectionsKt.first(items);
    }

    /** The first element; NoSuchElementException when the list is empty. */
    public static <T> T firstItem(List<? extends T> items) {
        return CollectionsKt.first(items);
    }

    /** The first element; NoSuchElementException when the list is empty. */
    public static <T> T firstOf(List<? extends T> items) {
        return CollectionsKt.first(items);
    }

    /** The first element, or null when there is none. */
    public static <T> T firstOrNull(Iterable<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    /** The last element; NoSuchElementException when the list is empty. */
    public static <T> T last(List<? extends T> items) {
        return CollectionsKt.last(items);
    }

    /** The last element; NoSuchElementException when the list is empty. */
    public static <T> T lastItem(List<? extends T> items) {
        return CollectionsKt.last(items);
    }

    /** The last element, or null when the list is empty. */
    public static <T> T lastOrNull(List<? extends T> items) {
        return CollectionsKt.lastOrNull(items);
    }

    /** The element at index, or null when index is outside the list. */
    public static <T> T getOrNull(int index, List<? extends T> items) {
        return CollectionsKt.getOrNull(items, index);
    }

    /** The family name of a name split into words: its last word. */
    public static <T> T familyName(List<? extends T> parts) {
        return CollectionsKt.last(parts);
    }

    /** The given names of a name split into words: every word but the last. */
    public static <T> List<T> givenNames(List<? extends T> parts) {
        return CollectionsKt.dropLast(parts, 1);
    }

    // ---- New lists and sets. ----

    /** The elements in a read-only list, in iteration order. */
    public static <T> List<T> toList(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    /** The elements in a new ArrayList, in iteration order. */
    public static <T> ArrayList<T> toMutableList(Collection<? extends T> items) {
        return new ArrayList<>(items);
    }

    /** The distinct elements in a read-only set that keeps iteration order. */
    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }

    /** The distinct elements in a new LinkedHashSet, in iteration order. */
    public static <T> LinkedHashSet<T> toLinkedSet(Iterable<? extends T> items) {
        return CollectionsKt.toCollection(items, new LinkedHashSet<T>());
    }

    /** The distinct elements in a list, in order of first appearance. */
    public static <T> List<T> distinct(Iterable<? extends T> items) {
        return CollectionsKt.distinct(items);
    }

    /** The first n elements, or all of them when there are fewer. */
    public static <T> List<T> take(int n, Iterable<? extends T> items) {
        return CollectionsKt.take(items, n);
    }

    /** The first n elements, or all of them when there are fewer. */
    public static <T> List<T> take(Iterable<? extends T> items, int n) {
        return CollectionsKt.take(items, n);
    }

    /** The elements in a new list sorted by comparator; equal elements keep their order. */
    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** A new list of the elements of first followed by those of second. */
    public static <T> ArrayList<T> plus(Collection<? extends T> first, Iterable<? extends T> second) {
        ArrayList<T> result = new ArrayList<>(first);
        CollectionsKt.addAll(result, second);
        return result;
    }

    /** A new list of the elements of items followed by element. */
    public static <T> List<T> plus(Collection<? extends T> items, T element) {
        return CollectionsKt.plus(items, element);
    }

    /** Adds every element of elements to target; true when target changed. */
    public static <T> boolean addAll(Collection<? super T> target, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(target, elements);
    }

    /**
     * The elements of first and second paired by position, as long as the shorter list: element i
     * of the result is the pair (first[i], second[i]).
     */
    public static ArrayList<CacheEntry> join(Iterable<?> first, Iterable<?> second) {
        Iterator<?> left = first.iterator();
        Iterator<?> right = second.iterator();
        ArrayList<CacheEntry> pairs = new ArrayList<>(Math.min(
                CollectionsKt.collectionSizeOrDefault(first, 10), CollectionsKt.collectionSizeOrDefault(second, 10)));
        while (left.hasNext() && right.hasNext()) {
            pairs.add(new CacheEntry(left.next(), right.next()));
        }
        return pairs;
    }

    // ---- Numbers. ----

    /** The sum of the ints. */
    public static int sumOf(Iterable<Integer> values) {
        return CollectionsKt.sumOfInt(values);
    }

    /** The sum of the ints. */
    public static int totalSize(Iterable<Integer> values) {
        return CollectionsKt.sumOfInt(values);
    }

    /** The ints in an array, in iteration order. */
    public static int[] toIntArray(Collection<Integer> values) {
        return CollectionsKt.toIntArray(values);
    }

    // ---- Joining into text. ----

    /**
     * Joins the elements, each turned into text by transform (or toString), with separator
     * between them and prefix and postfix around. Mask bits: 0 separator ", ", 1 prefix "",
     * 2 postfix "", 5 no transform; there is never a limit.
     */
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(items,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 ? null : transform);
    }

    /** The same join as joinToString. */
    public static String join(Iterable<?> items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }
}
