// Stands in for the iterator of kotlin.sequences.FilteringSequence under a made-up name; it hands
// on to the real one.
package unnamed;

import java.util.Iterator;

/** Iterates over the elements of a filtered sequence. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FilteredIterator implements Iterator {
    private final Iterator iterator;

    public FilteredIterator(FilteredSequence sequence) {
        this.iterator = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
