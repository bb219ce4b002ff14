/*
 * A snapshot-aware holder of a single value. Reads and writes go through Snapshots to the record
 * that applies in the current snapshot. The policy decides two things: when a write changes
 * nothing, and whether concurrent changes can merge. Records form a chain starting at first, and
 * prependStateRecord replaces its head. The value can be written to a Parcel together with a code
 * for one of three known policies.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MutableState2 extends SnapshotStateObject implements Parcelable, MutableStateHolder {

    public static final Parcelable.Creator<MutableState2> CREATOR = new MutableStateCreator(0);
    public final MutationPolicy policy;
    public StateValueRecord first;

    public MutableState2(Object t, MutationPolicy policy) {
        this.policy = policy;
        SnapshotHandle snapshot = Snapshots.currentSnapshot();
        StateValueRecord record = new StateValueRecord(snapshot.id(), t);
        // When the holder is created inside a non-global snapshot, a second record with id 1 and
        // the same value is linked after the first.
        if (!(snapshot instanceof GlobalSnapshotHandle)) {
            record.next = new StateValueRecord(1L, t);
        }
        this.first = record;
    }

    @Override
    public final StateRecordBase firstStateRecord() {
        return this.first;
    }

    @Override
    public final StateRecordBase mergeRecords(StateRecordBase previous, StateRecordBase current, StateRecordBase applied) {
        StateValueRecord previousRecord = (StateValueRecord) previous;
        StateValueRecord currentRecord = (StateValueRecord) current;
        StateValueRecord appliedRecord = (StateValueRecord) applied;
        Object currentValue = currentRecord.value;
        Object appliedValue = appliedRecord.value;
        // The merge looks only at the current and applied values. If the policy finds them
        // equivalent, current is kept; otherwise the result is null. The previous record is not
        // consulted.
        if (this.policy.isEquivalent(currentValue, appliedValue)) {
            return current;
        }
        return null;
    }

    @Override
    public final MutationPolicy getPolicy() {
        return this.policy;
    }

    @Override
    public final void prependStateRecord(StateRecordBase record) {
        this.first = (StateValueRecord) record;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final Object getValue() {
        return ((StateValueRecord) Snapshots.readable(this.first, this)).value;
    }

    @Override
    public final void setValue(Object object) {
        StateValueRecord record = (StateValueRecord) Snapshots.currentRecord(this.first);
        // A write equivalent to the current value is skipped entirely: no writable record is made
        // and no write is notified.
        if (!this.policy.isEquivalent(record.value, object)) {
            StateValueRecord firstRecord = this.first;
            SnapshotHandle snapshot;
            // The snapshot is read and its writable record found or created under Snapshots.lock,
            // so concurrent writers do not interleave on the record chain.
            synchronized (Snapshots.lock) {
                snapshot = Snapshots.currentSnapshot();
                ((StateValueRecord) Snapshots.writableRecord(firstRecord, this, snapshot, record)).value = object;
            }
            // Observers are notified after the lock is released.
            Snapshots.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final String toString() {
        // Reads through currentRecord, unlike getValue, which passes this object to
        // Snapshots.readable as well.
        Object value = ((StateValueRecord) Snapshots.currentRecord(this.first)).value;
        int hash = hashCode();
        StringBuilder mutableState2 = new StringBuilder();
        mutableState2.append("MutableState(value=");
        mutableState2.append(value);
        mutableState2.append(")@");
        mutableState2.append(hash);
        return mutableState2.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        int policyCode;
        // The value is written before the policy code, so a reader must read them in that order.
        parcel.writeValue(getValue());
        MutationPolicy currentPolicy = this.policy;
        if (currentPolicy.equals(PolicyHolder.neverEqual)) {
            policyCode = 0;
        } else if (currentPolicy.equals(PolicyHolder.structuralEquality)) {
            policyCode = 1;
        } else if (currentPolicy.equals(PolicyHolder.instance)) {
            policyCode = 2;
        } else {
            // For any other policy the value is already in the Parcel, but no int code follows it.
            ErrorLog.illegalState("Only known types of MutableState's SnapshotMutationPolicy are supported");
            return;
        }
        parcel.writeInt(policyCode);
    }
}
