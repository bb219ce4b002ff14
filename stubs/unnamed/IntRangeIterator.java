// Stands in for kotlin.ranges.IntProgressionIterator (internal in the Kotlin standard library)
// under a made-up name: the iterator of an int range with step 1.
package unnamed;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

/** Iterates the ints from first to last; hasMore tells whether one is left. */
public final class IntRangeIterator extends IntIterator {
    private final int last;
    private int next;
    public boolean hasMore;

    public IntRangeIterator(int first, int last) {
        this.last = last;
        this.next = first;
        this.hasMore = first <= last;
    }

    @Override
    public boolean hasNext() {
        return hasMore;
    }

    @Override
    public int nextInt() {
        if (!hasMore) {
            throw new NoSuchElementException();
        }
        int value = next;
        if (value == last) {
            hasMore = false;
        } else {
            next++;
        }
        return value;
    }
}
