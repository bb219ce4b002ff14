// Stands in for androidx.compose.foundation.gestures.AnchoredDragScope under a made-up name: moves
// an anchored draggable to a new offset.
package unnamed;

import androidx.compose.foundation.gestures.AnchoredDraggableState;

/** Drags an anchored draggable. */
public final class DragHandle {
    public final AnchoredDraggableState state;

    public DragHandle(AnchoredDraggableState state) {
        this.state = state;
    }

    /** Moves the draggable of handle to offset. */
    public static void dispatchDelta(DragHandle handle, float offset) {
        handle.state.dispatchRawDelta(offset - handle.state.requireOffset());
    }
}
