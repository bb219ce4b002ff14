package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** Shows and hides one sheet. */
public final class SheetController {
    /** True while the sheet is shown. */
    public final MutableState<Boolean> visible = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    /** Hides the sheet. */
    public void dismiss() {
        visible.setValue(Boolean.FALSE);
    }
}
