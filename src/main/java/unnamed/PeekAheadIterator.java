/*
 * Wraps an iterator so that one element can be held back as peeked. next returns the held element
 * before it reads from the delegate again.
 */
package unnamed;

import java.util.Iterator;

public final class PeekAheadIterator implements Iterator {

    public final Iterator delegate;
    public boolean hasPeeked;
    public Object peekedValue;

    public PeekAheadIterator(Iterator iterator) {
        this.delegate = iterator;
    }

    @Override
    public final boolean hasNext() {
        return this.hasPeeked || this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        if (!this.hasPeeked) {
            return this.delegate.next();
        }
        Object value = this.peekedValue;
        this.hasPeeked = false;
        this.peekedValue = null;
        return value;
    }

    @Override
    public final void remove() {
        // After a peek the delegate has already moved past the held element. A remove on the
        // delegate would then drop that element instead of the one last returned.
        StateChecks.checkState("Can't remove after you've peeked at next", !this.hasPeeked);
        this.delegate.remove();
    }
}
