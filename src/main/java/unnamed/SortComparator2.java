package unnamed;

import android.graphics.RectF;

import java.util.Comparator;
import java.util.Map;

/**
 * A {@link Comparator} whose ordering is selected by its kind.
 */
public final class SortComparator2 implements Comparator {
  /**
   * Selects the ordering in compare; a value outside 0 to 28 falls back to pageIndex order, the
   * same as kind 21.
   */
  public final int kind;

  public SortComparator2(int kind) {
    this.kind = kind;
  }

  /**
   * Returns an integer indicating the ordering of the given arguments.
   *
   * @param a one of the arguments.
   * @param b the other argument.
   * @return an integer indicating the ordering of the given arguments.
   * @see Comparator#compare(Object, Object)
   */
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public int compare(Object a, Object b) {
    // Each kind casts both arguments to its own type, so passing the wrong type throws
    // ClassCastException.
    switch (kind) {
      case 0:
        return String.CASE_INSENSITIVE_ORDER.compare(((CatalogItem) a).title, ((CatalogItem) b).title);
      case 1:
        return String.CASE_INSENSITIVE_ORDER.compare(((CatalogItem) a).title, ((CatalogItem) b).title);
      case 2: {
        String sortKeyB = ((CatalogItem) b).created;
        String sortKeyA = ((CatalogItem) a).created;
        // Descending, because b is compared to a; a null created time counts as the empty string, so it
        // sorts after every non-empty key.
        return (sortKeyB == null ? "" : sortKeyB).compareTo(sortKeyA != null ? sortKeyA : "");
      }
      case 3: {
        String sortKeyB = ((CatalogItem) b).created;
        String sortKeyA = ((CatalogItem) a).created;
        return (sortKeyB == null ? "" : sortKeyB).compareTo(sortKeyA != null ? sortKeyA : "");
      }
      case 4: {
        // Descending by year; a null year counts as Integer.MIN_VALUE, so it sorts last and ties
        // with a real MIN_VALUE year.
        Integer minValue = Integer.MIN_VALUE;
        Integer rankB = ((CatalogItem) b).year;
        Integer rankA = ((CatalogItem) a).year;
        return (rankB == null ? minValue : rankB).compareTo(rankA != null ? rankA : minValue);
      }
      case 5: {
        // Falls back from the modified time to the created time, then to the empty string.
        CatalogItem itemB = (CatalogItem) b;
        String keyB = itemB.modified;
        if (keyB == null) {
          keyB = itemB.created;
          if (keyB == null) {
            keyB = "";
          }
        }
        CatalogItem itemA = (CatalogItem) a;
        String keyA = "";
        String altSortKeyA = itemA.modified;
        if (altSortKeyA != null) {
          keyA = altSortKeyA;
        } else {
          String sortKeyA = itemA.created;
          if (sortKeyA != null) {
            keyA = sortKeyA;
          }
        }
        // Descending by the chosen key; a null time on both fields counts as empty and sorts last.
        return keyB.compareTo(keyA);
      }
      case 6:
        // Arguments are swapped, so this orders by value descending; kind 17 is the same.
        return NullSafeComparators.compareNullable((Comparable) ((Map.Entry) b).getValue(),
            (Comparable) ((Map.Entry) a).getValue());
      case 7:
        return NullSafeComparators.compareNullable((String) ((Map.Entry) a).getKey(),
            (String) ((Map.Entry) b).getKey());
      case 8:
        return ((Float) ((PositionedView) a).getTranslationY()).compareTo(
            ((PositionedView) b).getTranslationY());
      case 9:
        // Longer strings come first.
        return ((Integer) ((String) b).length()).compareTo(((String) a).length());
      case 10:
        return NullSafeComparators.compareNullable((Double) ((CacheEntry) a).first,
            (Double) ((CacheEntry) b).first);
      case 11:
        // Descending by start; kind 28 is the ascending form.
        return ((Integer) ((hg2) b).h).compareTo(
            ((hg2) a).h);
      case 12:
        return NullSafeComparators.compareNullable(((ValueHolder) a).value,
            ((ValueHolder) b).value);
      case 13:
        return ((Comparable) ((ComparableHolder) a).value).compareTo(
            ((ComparableHolder) b).value);
      case 14: {
        // Uses the trimmed text, or the label when the trimmed text is empty.
        CacheEntry entryA = (CacheEntry) a;
        String textA = CharSequences.trim(((ItemData) entryA.first).text).toString();
        // Text that is empty after trimming is replaced by the label before the case-insensitive
        // comparison.
        String nameA = textA.length() == 0 ? ((ItemData) entryA.first).label : textA;
        CacheEntry entryB = (CacheEntry) b;
        String textB = CharSequences.trim(((ItemData) entryB.first).text).toString();
        return String.CASE_INSENSITIVE_ORDER.compare(
            nameA, textB.length() == 0 ? ((ItemData) entryB.first).label : textB);
      }
      case 15:
        // A larger top comes first, the opposite of the ascending left order in kind 16.
        return ((Float) ((RectF) ((CacheEntry) b).second).top).compareTo(
            ((RectF) ((CacheEntry) a).second).top);
      case 16:
        return ((Float) ((RectF) ((CacheEntry) a).second).left).compareTo(
            ((RectF) ((CacheEntry) b).second).left);
      case 17:
        return NullSafeComparators.compareNullable((Comparable) ((Map.Entry) b).getValue(),
            (Comparable) ((Map.Entry) a).getValue());
      case 18:
        return ((Long) ((TimedItem) a).timestamp).compareTo(((TimedItem) b).timestamp);
      case 19:
        return ((Integer) ((IndexedItem) a).index).compareTo(((IndexedItem) b).index);
      case 20: {
        Integer minValue = Integer.MIN_VALUE;
        Integer sortKeyB = ((FloatingItem) b).sortKey;
        Integer sortKeyA = ((FloatingItem) a).sortKey;
        // Same rule as kind 4: descending, with a null key counted as Integer.MIN_VALUE.
        return (sortKeyB == null ? minValue : sortKeyB).compareTo(sortKeyA != null ? sortKeyA : minValue);
      }
      case 21:
        return ((Integer) ((StoredHighlight) a).pageIndex).compareTo(((StoredHighlight) b).pageIndex);
      case 22: {
        Integer minValue = Integer.MIN_VALUE;
        Integer rankB = ((RankedItem) b).rank;
        Integer rankA = ((RankedItem) a).rank;
        return (rankB == null ? minValue : rankB).compareTo(rankA != null ? rankA : minValue);
      }
      case 23:
        return ((Integer) ((NumberedItem) a).number).compareTo(((NumberedItem) b).number);
      case 24:
        return NullSafeComparators.compareNullable((Float) ((CacheEntry) b).second, (Float) ((CacheEntry) a).second);
      case 25:
        return NullSafeComparators.compareNullable(
            (Comparable) ((CacheEntry) a).second, (Comparable) ((CacheEntry) b).second);
      case 26:
        return ((Long) ((TimestampedItem) a).offset).compareTo(((TimestampedItem) b).offset);
      case 27:
        return ((Integer) ((OrderedItem) a).order).compareTo(((OrderedItem) b).order);
      case 28:
        return ((Integer) ((hg2) a).h).compareTo(((hg2) b).h);
    }
    // The fallback for unknown kinds sorts ascending by pageIndex.
    return ((Integer) ((StoredHighlight) a).pageIndex).compareTo(((StoredHighlight) b).pageIndex);
  }
}
