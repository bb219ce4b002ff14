// Stands in for kotlin.jvm.internal.ArrayIterator (an iterator over an array) under a made-up name;
// it hands on to the real one.
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.ArrayIteratorKt;

/** Iterates over the elements of an array in order. */
public final class GroupIterator implements Iterator<Object> {
    private final Iterator<Object> iterator;

    public GroupIterator(Object[] elements) {
        this.iterator = ArrayIteratorKt.iterator(elements);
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
