package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** The copy mode that the reader's copy actions use, as Compose state. */
public final class Clipboard {
    public static final Clipboard INSTANCE = new Clipboard();

    /** The chosen copy mode, or null before one is chosen. */
    public static final MutableState<CopyMode> copyMode =
            SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    private Clipboard() {
    }

    /** Chooses the copy mode. */
    public static void setCopyMode(CopyMode mode) {
        copyMode.setValue(mode);
    }
}
