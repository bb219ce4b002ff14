// Stand-in for androidx.compose.material3.SheetState as the copied ModalBottomSheet code reaches it:
// it wraps the real state and reads the sheet's offset through its public requireOffset.
package unnamed;

import androidx.compose.material3.SheetState;

/** A bottom sheet's state, around the real one. */
public class ModalSheetState {
    public final SheetState state;

    public ModalSheetState(SheetState state) {
        this.state = state;
    }

    /** The sheet's top offset in pixels, or NaN before the sheet was first laid out. */
    public final float offset() {
        try {
            return state.requireOffset();
        } catch (IllegalStateException notLaidOut) {
            return Float.NaN;
        }
    }
}
