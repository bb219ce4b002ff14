package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** Whether the reader's shelf of open papers is shown, as Compose state. */
public final class ShelfState {
    private static final MutableState<Boolean> open =
            SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    private ShelfState() {
    }

    /** True while the shelf is shown. */
    public static boolean isOpen() {
        return open.getValue().booleanValue();
    }

    /** Shows or hides the shelf. */
    public static void setOpen(boolean shown) {
        open.setValue(shown);
    }
}
