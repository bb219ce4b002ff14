// Stands in for Kotlin's kotlin.sequences.Sequence under a made-up name.
package unnamed;

import kotlin.sequences.Sequence;

/** A lazily iterated sequence of items. */
public interface ItemSequence extends Sequence {
}
