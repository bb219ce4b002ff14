// Stands in for Kotlin's kotlin.sequences.EmptySequence under a made-up name.
package unnamed;

import java.util.Iterator;
import kotlin.sequences.SequencesKt;

/** The shared sequence with no items; dropping or taking gives itself. */
public final class EmptyItemSequence implements ItemSequence, Sliceable {
    public static final EmptyItemSequence INSTANCE = new EmptyItemSequence();

    @Override
    public Iterator iterator() {
        return SequencesKt.emptySequence().iterator();
    }

    @Override
    public ItemSequence drop(int n) {
        return this;
    }

    @Override
    public ItemSequence take(int n) {
        return this;
    }
}
