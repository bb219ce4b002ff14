// Stand-in for androidx.compose.foundation.gestures.DragEvent.DragDelta under a made-up name: one
// step of a drag, its offset packed as the Java code holds it (x in the high 32 bits).
package unnamed;

/** The movement of one drag step. */
public final class DragDelta {
    public final long packedOffset;

    public DragDelta(long packedOffset) {
        this.packedOffset = packedOffset;
    }
}
