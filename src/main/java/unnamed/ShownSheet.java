package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** Which of the reader's sheets is shown, as Compose state; one at a time. */
public final class ShownSheet {
    /** The sheet shown, or null when none is. */
    public static final MutableState<SheetType> current =
            SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    private ShownSheet() {
    }

    /** Shows the sheet of this type in place of any other. */
    public static void show(SheetType type) {
        current.setValue(type);
    }
}
