/*
 * Walks a RangeView owner's keys array, from the view's rangeStart up to its rangeEnd, which is
 * excluded.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Yields the keys of a RangeView in order (kind 1). */
public final class RangeIterator implements Iterator {
    private final RangeView view;
    public final int kind;
    private int index;

    public RangeIterator(RangeView view, int kind) {
        this.view = view;
        this.kind = kind;
        this.index = view.rangeStart();
    }

    @Override
    public boolean hasNext() {
        // rangeEnd is read again on every call.
        return index < view.rangeEnd();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // With a start of 2 and an end of 4, this yields keys[2] and then keys[3].
        return view.owner.keys[index++];
    }
}
