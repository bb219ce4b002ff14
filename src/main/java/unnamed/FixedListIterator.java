/*
 * Read-only ListIterator that moves a cursor, count, between 0 and the list size taken at
 * construction. next reads at the cursor and then advances, previous steps back and then reads,
 * and add and set throw.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class FixedListIterator extends BaseIterator implements ListIterator {

  public final int size;
  public int count;
  public final List list;

  public FixedListIterator(List list, int position) {
    super(4);
    int size = list.size();
    // Allows a position equal to size, which starts the cursor past the last element.
    IndexChecks.checkPositionIndex(position, size);
    // The size is taken only once, so hasNext ignores later growth or shrinkage of the list.
    this.size = size;
    this.count = position;
    this.list = list;
  }

  public final Object getElement(int position) {
    return list.get(position);
  }

  @Override
  public final void add(Object obj) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean hasNext() {
    return count < size;
  }

  @Override
  public final boolean hasPrevious() {
    return count > 0;
  }

  @Override
  public final Object next() {
    if (!hasNext()) {
      ProviderOptionsSupport.throwNoSuchElement();
      return null;
    }
    return getElement(count++);
  }

  @Override
  public final int nextIndex() {
    return count;
  }

  @Override
  public final Object previous() {
    if (!hasPrevious()) {
      ProviderOptionsSupport.throwNoSuchElement();
      return null;
    }
    return getElement(--count);
  }

  @Override
  public final int previousIndex() {
    return count - 1;
  }

  @Override
  public final void set(Object obj) {
    throw new UnsupportedOperationException();
  }
}
