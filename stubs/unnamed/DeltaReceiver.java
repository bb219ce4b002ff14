// Stand-in for androidx.compose.foundation.gestures.DragScope under a made-up name: what a drag
// hands its deltas to.
package unnamed;

import androidx.compose.foundation.gestures.DragScope;

/** Takes the drag deltas of a gesture, in pixels along its axis. */
public interface DeltaReceiver extends DragScope {

    /** Moves by delta pixels. */
    void onDelta(float delta);

    @Override
    default void dragBy(float pixels) {
        onDelta(pixels);
    }
}
