// Stands in for kotlin.sequences.TransformingSequence under its minified name: the values of a
// sequence, each passed through a function (Sequence.map).
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** source's values mapped through transformer. */
public final class jz6 implements Sequence<Object> {
    private final Sequence<Object> mapped;

    public jz6(Sequence source, Function1 transformer) {
        this.mapped = SequencesKt.map(source, transformer);
    }

    @Override
    public Iterator<Object> iterator() {
        return mapped.iterator();
    }
}
