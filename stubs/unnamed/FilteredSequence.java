// Stands in for kotlin.sequences.FilteringSequence (Sequence.filter / filterNot) under a made-up
// name; it hands on to the real one.
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.Sequence;

/** The elements of a sequence for which the predicate gives sendWhen. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class FilteredSequence implements Sequence {
    private final Sequence filtered;

    public FilteredSequence(Sequence source, boolean sendWhen, Function1 predicate) {
        this.filtered = new FilteringSequence(source, sendWhen, predicate);
    }

    @Override
    public Iterator iterator() {
        return filtered.iterator();
    }
}
