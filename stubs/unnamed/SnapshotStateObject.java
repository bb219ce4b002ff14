// Stand-in for androidx.compose.runtime.snapshots.StateObjectImpl, the base of the runtime's
// snapshot state objects, with its record methods typed on StateRecordBase.
package unnamed;

import androidx.compose.runtime.snapshots.StateObjectImpl;
import androidx.compose.runtime.snapshots.StateRecord;

/**
 * Base of a snapshot state object that the real Compose runtime tracks. The runtime's record
 * methods hand on to the StateRecordBase-typed ones that the subclass writes.
 */
public abstract class SnapshotStateObject extends StateObjectImpl {

    /** The head of this object's record chain. */
    public abstract StateRecordBase firstStateRecord();

    /** Makes the given record the new head of the chain. */
    public abstract void prependStateRecord(StateRecordBase record);

    /**
     * Merges the applied record of a snapshot into the current one; returns the record to keep,
     * or null for a conflict.
     */
    public abstract StateRecordBase mergeRecords(StateRecordBase previous, StateRecordBase current, StateRecordBase applied);

    @Override
    public final StateRecord getFirstStateRecord() {
        return firstStateRecord().linkPending();
    }

    @Override
    public final void prependStateRecord(StateRecord record) {
        prependStateRecord((StateRecordBase) record);
    }

    @Override
    public final StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        return mergeRecords((StateRecordBase) previous, (StateRecordBase) current, (StateRecordBase) applied);
    }
}
