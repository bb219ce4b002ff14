/*
 * Wraps another iterator and passes each element through a function as it is read, in one of two
 * modes set by the constructor. Kind 0, built from a TransformedCollection, walks the backing
 * iterator, applies mapper and lets remove reach the backing iterator. Kind 1, built from a
 * TransformedSource, walks base, applies transformer and refuses remove.
 */
package unnamed;

import java.util.Iterator;

public final class MappingIterator implements Iterator, ReadOnlyMarker {
    public final int kind;
    public final Object source;
    public final Iterator iterator;

    public MappingIterator(TransformedSource source) {
        this.kind = 1;
        this.source = source;
        this.iterator = source.base.iterator();
    }

    public MappingIterator(TransformedCollection source) {
        this.kind = 0;
        this.source = source;
        this.iterator = source.backing.iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.iterator.hasNext();
            default:
                return this.iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        int kind = this.kind;
        Iterator iterator = this.iterator;
        Object source = this.source;
        // Mapping is lazy: the function runs once per next call on the element just read, and
        // nothing is cached.
        switch (kind) {
            case 0:
                return ((TransformedCollection) source).mapper.invoke(iterator.next());
            default:
                return ((TransformedSource) source).transformer.invoke(iterator.next());
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                this.iterator.remove();
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
