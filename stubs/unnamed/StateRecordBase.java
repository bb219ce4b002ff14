// Stand-in for androidx.compose.runtime.snapshots.StateRecord, the base of a state object's
// records; it adds a public next link for building a chain before the runtime sees it.
package unnamed;

import androidx.compose.runtime.snapshots.StateRecord;

/** A record of a snapshot state object, as the real runtime keeps it. */
public abstract class StateRecordBase extends StateRecord {

    /**
     * The record to follow this one, set while a new state builds its chain. It is moved into the
     * runtime's own chain, and cleared, the first time the chain is handed to the runtime.
     */
    public StateRecordBase next;

    /** Moves the pending next links from this record on into the runtime's chain; returns this. */
    final StateRecordBase linkPending() {
        StateRecordBase record = this;
        StateRecordBase following = record.next;
        while (following != null) {
            record.setNext$runtime_release(following);
            record.next = null;
            record = following;
            following = record.next;
        }
        return this;
    }
}
