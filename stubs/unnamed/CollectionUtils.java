// Stands in for kotlin.collections.CollectionsKt and ArraysKt: the list builders, size hints,
// indices and overflow checks below, each handing on to the function of the same meaning. Index
// ranges are built as hg2, the app's name for kotlin.ranges.IntRange. A trailing int mask is the
// mask of Kotlin's $default form (joinToString$default).
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's list functions as the code calls them. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    // ---- Lists. ----

    /** A read-only list of the one element. */
    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    /** A read-only list of the array's elements, in order. */
    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** A read-only list of the one element. */
    public static <T> List<T> listOfSingle(T element) {
        return CollectionsKt.listOf(element);
    }

    /** A read-only list of the one element. */
    public static <T> List<T> singletonList(T element) {
        return CollectionsKt.listOf(element);
    }

    /** A read-only list of the array's elements, in order. */
    public static <T> List<T> listOfAll(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** A read-only copy of the array's elements, in order. */
    public static <T> List<T> toList(T[] elements) {
        return ArraysKt.toList(elements);
    }

    /** A new ArrayList of the array's elements, in order. */
    public static <T> ArrayList<T> arrayListOf(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** A list of the element, or an empty list when it is null. */
    public static <T> List<T> listOfNotNull(T element) {
        return CollectionsKt.listOfNotNull(element);
    }

    /** The array's non-null elements, in order. */
    public static <T> List<T> listOfNotNull(T[] elements) {
        return ArraysKt.filterNotNull(elements);
    }

    /** The elements of every inner iterable, one after the other, in a new ArrayList. */
    public static <T> ArrayList<T> flatten(Iterable<? extends Iterable<? extends T>> lists) {
        ArrayList<T> result = new ArrayList<>();
        for (Iterable<? extends T> list : lists) {
            CollectionsKt.addAll(result, list);
        }
        return result;
    }

    /** The distinct elements, in order of first appearance. */
    public static <T> List<T> deduplicate(Iterable<? extends T> items) {
        return CollectionsKt.distinct(items);
    }

    /** The elements sorted in their natural order. */
    public static <T extends Comparable<? super T>> List<T> sortAscending(Iterable<? extends T> items) {
        return CollectionsKt.sorted(items);
    }

    /** The first element; NoSuchElementException when the list is empty. */
    public static <T> T firstOf(List<? extends T> items) {
        return CollectionsKt.first(items);
    }

    /** The first element, or null when the list is empty. */
    public static <T> T firstOrNullOf(List<? extends T> items) {
        return CollectionsKt.firstOrNull(items);
    }

    /**
     * Joins the elements, each turned into text by transform (or toString), with separator
     * between them and prefix and postfix around. Mask bits: 0 separator ", ", 1 prefix "",
     * 2 postfix "", 5 no transform; there is never a limit.
     */
    public static String join(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return CollectionsKt.joinToString(items,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 ? null : transform);
    }

    // ---- Size hints: the size of a collection, otherwise the default. ----

    /** The collection's size, or defaultSize when items is not a Collection. */
    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    /** The same size hint as collectionSizeOrDefault. */
    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    /** The same size hint as collectionSizeOrDefault. */
    public static int sizeOr(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    /** The same size hint as collectionSizeOrDefault. */
    public static int sizeHint(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    /** The same size hint as collectionSizeOrDefault. */
    public static int collectionSize(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    // ---- Indices. ----

    /** The valid indices of items, 0 until its size. */
    public static hg2 indices(Collection<?> items) {
        return new hg2(0, items.size() - 1, 1);
    }

    /** The valid indices of items, 0 until its size. */
    public static hg2 rangeOf(Collection<?> items) {
        return new hg2(0, items.size() - 1, 1);
    }

    // ---- Overflow checks of counting loops. ----

    /** Throws ArithmeticException for an index that passed Integer.MAX_VALUE. */
    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /** Throws ArithmeticException for an index that passed Integer.MAX_VALUE. */
    public static void indexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    /** Throws ArithmeticException for a count that passed Integer.MAX_VALUE. */
    public static void throwOverflow() {
        CollectionsKt.throwCountOverflow();
    }
}
