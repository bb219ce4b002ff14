package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** Whether a manuscript is being dragged over the reader, so the drop place can be shown. */
public final class DragState {
    private final MutableState<Boolean> over = SnapshotStateKt.mutableStateOf(Boolean.FALSE,
            SnapshotStateKt.structuralEqualityPolicy());

    /** Whether an acceptable drag is over the reader. */
    public boolean isOver() {
        return over.getValue();
    }

    public void setOver(boolean isOver) {
        over.setValue(isOver);
    }
}
