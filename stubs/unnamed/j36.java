// Stands in for androidx.compose.material3.SheetState under its minified name, as the app reads it:
// d is its anchored-draggable state, whose b is the check that a new sheet value is allowed. It
// wraps the real sheet state that the sheet composable shows.
package unnamed;

import androidx.compose.material3.SheetState;

/** The state of a bottom sheet. */
public final class j36 {
    /** The real sheet state. */
    public final SheetState state;
    /** The draggable state of the sheet. */
    public final Draggable d;

    public j36(SheetState state, pv1 confirmValueChange) {
        this.state = state;
        this.d = new Draggable(confirmValueChange);
    }

    /** The anchored-draggable state (AnchoredDraggableState) of a sheet. */
    public static final class Draggable {
        /** Answers whether the sheet may move to the SheetValue given. */
        public final pv1 b;

        public Draggable(pv1 confirmValueChange) {
            this.b = confirmValueChange;
        }
    }
}
