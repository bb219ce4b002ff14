// Stand-in for the record class of Compose's SnapshotMutableStateImpl (StateStateRecord): one
// value of a mutable state as seen by one snapshot.
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateRecord;

/** A record holding one value of a mutable state, valid from the snapshot whose id it carries. */
public final class StateValueRecord extends StateRecordBase {

    /** The state's value in this record. */
    public Object value;

    /** A record for the snapshot with the given id, holding the given value. */
    public StateValueRecord(long snapshotId, Object value) {
        setSnapshotId$runtime_release((int) snapshotId);
        this.value = value;
    }

    /** Copies the value of another record of the same state into this one. */
    @Override
    public void assign(StateRecord value) {
        this.value = ((StateValueRecord) value).value;
    }

    /** A new record for the current snapshot with this record's value. */
    @Override
    public StateRecord create() {
        return new StateValueRecord(SnapshotKt.currentSnapshot().getId(), this.value);
    }
}
