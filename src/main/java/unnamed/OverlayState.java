package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** Whether the sidebar overlay is open, and the title it shows. */
public final class OverlayState {
    public final MutableState<Boolean> open = SnapshotStateKt.mutableStateOf(Boolean.FALSE,
            SnapshotStateKt.structuralEqualityPolicy());
    public final String title;

    public OverlayState(String title) {
        this.title = title;
    }
}
