// Stand-in for androidx.compose.runtime.snapshots.GlobalSnapshot, as a handle that wraps it.
package unnamed;

import androidx.compose.runtime.snapshots.GlobalSnapshot;

/** A handle to the runtime's global snapshot, the one current outside any taken snapshot. */
public final class GlobalSnapshotHandle extends SnapshotHandle {

    GlobalSnapshotHandle(GlobalSnapshot snapshot) {
        super(snapshot);
    }
}
