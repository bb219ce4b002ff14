// Stands in for the iterator of Kotlin's kotlin.sequences.SubSequence under a made-up name.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates the source's items from the view's start inclusive to its end exclusive. */
public final class SubSequenceIterator implements Iterator {
    public final Iterator iterator;
    public final int end;
    public int position;

    public SubSequenceIterator(SubSequence view) {
        this.iterator = view.source.iterator();
        this.end = view.end;
        while (this.position < view.start && this.iterator.hasNext()) {
            this.iterator.next();
            this.position++;
        }
    }

    @Override
    public boolean hasNext() {
        return this.position < this.end && this.iterator.hasNext();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.position++;
        return this.iterator.next();
    }
}
