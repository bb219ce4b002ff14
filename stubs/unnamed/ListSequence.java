// Stands in for the sequence of a list (kotlin.collections.CollectionsKt.asSequence) under a
// made-up name; it hands on to the real one.
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

/** The elements of a list as a lazy sequence. */
public final class ListSequence implements Sequence<Object> {
    private final Sequence<Object> sequence;

    /** Kind 1 is a list's sequence, the only kind made here. */
    public ListSequence(int kind, List<Object> list) {
        if (kind != 1) {
            throw new IllegalArgumentException("no sequence of kind " + kind);
        }
        this.sequence = CollectionsKt.asSequence(list);
    }

    @Override
    public Iterator<Object> iterator() {
        return sequence.iterator();
    }
}
