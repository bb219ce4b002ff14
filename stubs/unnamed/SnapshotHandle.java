// Stand-in for androidx.compose.runtime.snapshots.Snapshot, as a handle that wraps the real
// snapshot (the real class cannot be extended outside the runtime).
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

/** A handle to one of the runtime's snapshots. */
public class SnapshotHandle {

    /** The runtime's snapshot. */
    final Snapshot snapshot;

    SnapshotHandle(Snapshot snapshot) {
        this.snapshot = snapshot;
    }

    /** The snapshot's id. */
    public long id() {
        return this.snapshot.getId();
    }
}
