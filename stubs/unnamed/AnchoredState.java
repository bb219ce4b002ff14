// Stands in for androidx.compose.foundation.gestures.AnchoredDraggableState under a made-up name:
// its anchors, its current value as a state, its offset and its dragging, each handed on to the
// real state.
package unnamed;

import androidx.compose.foundation.gestures.AnchoredDraggableState;

/** The state of a component dragged between anchors. */
public final class AnchoredState {
    public final AnchoredDraggableState state;

    /** The anchor the component rests at. */
    public final StateValue currentValueState;

    /** Moves the component while it is dragged. */
    public final DragHandle dragScope;

    public AnchoredState(AnchoredDraggableState state) {
        this.state = state;
        this.currentValueState = new StateAccessor(state::getCurrentValue, value -> {
            throw new UnsupportedOperationException("currentValue is set by settling");
        });
        this.dragScope = new DragHandle(state);
    }

    public AnchorPositions getAnchorTable() {
        return new AnchorPositions(state.getAnchors());
    }

    public AnchorPositions getAnchorMap() {
        return new AnchorPositions(state.getAnchors());
    }

    /** The offset; throws while no offset has been set. */
    public float requireOffset() {
        return state.requireOffset();
    }

    /** The offset after delta, kept within the anchors. */
    public float newOffsetForDelta(float delta) {
        return state.newOffsetForDelta$foundation_release(delta);
    }
}
