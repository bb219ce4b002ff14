// Stands in for Compose's mutableStateListOf() (androidx.compose.runtime.SnapshotStateKt) under a
// made-up name: the zero-argument factory of a remember block; it hands on to the real one.
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

/** Makes the empty observable lists that remember blocks keep. */
public final class DefaultsProvider {
    private DefaultsProvider() {
    }

    /** A new, empty SnapshotStateList. */
    public static SnapshotStateList create() {
        return SnapshotStateKt.mutableStateListOf();
    }
}
