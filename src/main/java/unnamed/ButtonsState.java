package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** The state of a form's button row: the text entered and whether a request is pending. */
public final class ButtonsState {
    public final MutableState<String> input = SnapshotStateKt.mutableStateOf("",
            SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Boolean> pendingState = SnapshotStateKt.mutableStateOf(Boolean.FALSE,
            SnapshotStateKt.structuralEqualityPolicy());

    /** Whether the form can be submitted: some text is entered and no request is pending. */
    public boolean canSubmit() {
        return !input.getValue().trim().isEmpty() && !pendingState.getValue();
    }
}
