// Stand-in for the iterator of kotlin.sequences.TransformingSequence (Sequence.map) under a
// made-up name: it hands on to the real mapped sequence's iterator.
package unnamed;

import java.util.Iterator;

/** Steps through a mapped sequence. */
@SuppressWarnings({"rawtypes"})
public final class MappedIterator implements Iterator {
    private final Iterator iterator;

    public MappedIterator(Iterator iterator) {
        this.iterator = iterator;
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
