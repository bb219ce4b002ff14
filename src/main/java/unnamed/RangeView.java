/*
 * Views one slice of owner.keys as a Set: size is the slice width, membership is a binary search
 * confined to the slice, and iteration goes through RangeIterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;

// Set view over one range of the owner's sorted keys; index -1 is the range starting at 0.
public final class RangeView extends AbstractSet {
  public final RangeTable owner;

  public final int index;

  public RangeView(RangeTable owner, int i) {
    this.owner = owner;
    this.index = i;
  }

  /**
   * For index i the slice is keys[bounds[i], bounds[i+1]). For example, with bounds {3, 7} and
   * index 0, size is 4.
   */
  public final int rangeEnd() {
    return owner.bounds[index + 1];
  }

  public final int rangeStart() {
    return (index == -1 ? 0 : owner.bounds[index]);
  }

  @Override
  public boolean contains(Object element) {
    // Range -1 is searched with RangeTable.keyOrder and the others with ValueComparator, so each
    // slice must be sorted by its own comparator.
    return Arrays.binarySearch(owner.keys, rangeStart(), rangeEnd(), element,
                               (index == -1) ? RangeTable.keyOrder : ValueComparator.INSTANCE) >= 0;
  }

  @Override
  public int size() {
    return rangeEnd() - rangeStart();
  }

  @Override
  public Iterator iterator() {
    return new RangeIterator(this, 1);
  }
}
