package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** Holds a display name as Compose state, so a change recomposes the screens that show it. */
public final class NameHolder {
    public final MutableState<String> state =
            SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    public void set(String name) {
        state.setValue(name);
    }
}
