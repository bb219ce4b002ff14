// Stands in for kotlin.sequences.SequencesKt under a minified name: each member hands on to the
// Kotlin standard library.
package unnamed;

import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kotlin's sequence helpers as the code calls them. */
public final class b06 {
    private b06() {
    }

    /** The elements of sequence as a list (toList). */
    public static List l(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }

    /** The elements of sequence mapped by transform (map). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Sequence j(Sequence sequence, kotlin.jvm.functions.Function1 transform) {
        return SequencesKt.map(sequence, transform);
    }
}
