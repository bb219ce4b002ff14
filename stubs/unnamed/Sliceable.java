// Stands in for Kotlin's kotlin.sequences.DropTakeSequence under a made-up name.
package unnamed;

import kotlin.sequences.DropTakeSequence;

/** A sequence that drops or takes items without wrapping itself again. */
public interface Sliceable extends DropTakeSequence {
}
