// Stand-in under a made-up name for the sequences that Kotlin's asSequence builds over a source
// (the inlined Sequence classes of CollectionsKt and ArraysKt), told apart by kind: 1 is an
// Iterable's asSequence. It hands on to the real asSequence.
package unnamed;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

/** A sequence over the elements of a source. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ArithmeticList implements Sequence {
    private final Sequence sequence;

    public ArithmeticList(int kind, Object source) {
        if (kind != 1) {
            throw new IllegalArgumentException("No sequence of kind " + kind);
        }
        this.sequence = CollectionsKt.asSequence((Iterable) source);
    }

    @Override
    public Iterator iterator() {
        return sequence.iterator();
    }
}
