// Stands in for kotlin.sequences.SequencesKt under a made-up name: the sequence functions below,
// each handing on to the one of the same meaning. A mapped sequence's iterator is a
// MappedIterator, as the decompiled code casts it.
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kotlin's sequence functions as the code calls them. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class SequenceOps {
    private SequenceOps() {
    }

    /** The elements of source, each turned by transform, computed as they are asked for. */
    public static Sequence map(Sequence source, Function1 transform) {
        Sequence mapped = SequencesKt.map(source, transform);
        return new Sequence() {
            @Override
            public Iterator iterator() {
                return new MappedIterator(mapped.iterator());
            }
        };
    }

    /** generateSequence(seed, next): seed, then next of each element until it gives null. */
    public static Sequence chain(Function1 next, Object seed) {
        return SequencesKt.generateSequence(seed, next);
    }

    /** take(source, count): at most count elements. */
    public static Sequence limit(Sequence source, int count) {
        return SequencesKt.take(source, count);
    }
}
