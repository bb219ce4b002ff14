// Stands in for kotlin's Sequence { iterator } under a made-up name.
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** A sequence over one iterator. kind is the variant number the caller passes. */
public final class IteratorSequence implements Sequence<Object> {
    private final Iterator<Object> iterator;

    public IteratorSequence(Iterator iterator, int kind) {
        this.iterator = iterator;
    }

    @Override
    public Iterator<Object> iterator() {
        return iterator;
    }
}
