// Stands in for Kotlin's kotlin.sequences.TransformingSequence (what Sequence.map makes) under a
// made-up name.
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** A sequence whose elements are those of base, each passed through transformer. */
public final class TransformedSource implements Sequence {
    public final Sequence base;
    public final Function1 transformer;

    public TransformedSource(Sequence base, Function1 transformer) {
        this.base = base;
        this.transformer = transformer;
    }

    @Override
    public Iterator iterator() {
        return new MappingIterator(this);
    }
}
