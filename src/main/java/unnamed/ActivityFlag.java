package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** Whether the composable that sets it is on screen: true from its effect until DisposeHandler 5. */
public final class ActivityFlag {
    public static final MutableState<Boolean> active = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    private ActivityFlag() {
    }
}
