// Stands in for kotlin.sequences.FilteringSequence (internal in the Kotlin standard library) under
// a made-up name: the sequence of filter and filterNot, handing on to the real ones.
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** The elements of a sequence for which the predicate gives [sendWhen]. */
public final class FilteringSequence implements Sequence<Object> {
    private final Sequence<Object> sequence;

    @SuppressWarnings("unchecked")
    public FilteringSequence(Sequence<Object> source, boolean sendWhen, Function1 predicate) {
        Function1<Object, Boolean> test = (Function1<Object, Boolean>) predicate;
        this.sequence = sendWhen ? SequencesKt.filter(source, test) : SequencesKt.filterNot(source, test);
    }

    @Override
    public Iterator<Object> iterator() {
        return sequence.iterator();
    }
}
