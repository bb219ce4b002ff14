// Stand-in for the top-level functions of androidx.compose.runtime.snapshots.SnapshotKt that
// read and write a state object's records.
package unnamed;

import androidx.compose.runtime.snapshots.GlobalSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateObject;

/** Record access of snapshot state objects, handed on to the real runtime. */
public final class Snapshots {

    /** The runtime's snapshot lock; a writable record is taken while holding it. */
    public static final Object lock = SnapshotKt.getLock();

    private Snapshots() {
    }

    /** The snapshot current on this thread, or the global snapshot outside any taken one. */
    public static SnapshotHandle currentSnapshot() {
        Snapshot snapshot = SnapshotKt.currentSnapshot();
        if (snapshot instanceof GlobalSnapshot) {
            return new GlobalSnapshotHandle((GlobalSnapshot) snapshot);
        }
        return new SnapshotHandle(snapshot);
    }

    /**
     * The record of the chain that the current snapshot sees. The read is reported to the
     * snapshot's read observer, so a composition reading it recomposes when the state changes.
     */
    public static StateRecordBase readable(StateRecordBase first, StateObject state) {
        return SnapshotKt.readable(first.linkPending(), state);
    }

    /** The record of the chain that the current snapshot sees, without reporting a read. */
    public static StateRecordBase currentRecord(StateRecordBase first) {
        return SnapshotKt.current(first.linkPending());
    }

    /**
     * The record that the given snapshot may write, created for it if needed. The candidate is
     * the record the snapshot read; its value is not copied, since the caller overwrites it. Must
     * be called while holding {@link #lock}.
     */
    public static StateRecordBase writableRecord(StateRecordBase first, StateObject state, SnapshotHandle snapshot, StateRecordBase candidate) {
        return SnapshotKt.overwritableRecord(first.linkPending(), state, snapshot.snapshot, candidate);
    }

    /** Reports a write of the state to the snapshot's write observer. */
    public static void notifyWrite(SnapshotHandle snapshot, StateObject state) {
        SnapshotKt.notifyWrite(snapshot.snapshot, state);
    }
}
