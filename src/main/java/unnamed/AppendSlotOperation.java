/*
 * Inserts one new slot holding a given value at the data start of the group after an anchored
 * group in a SlotEditor, then puts the editor's current slot range back on the slots it covered.
 * The shared INSTANCE keeps no per-call state, because the anchor and the value come from the
 * OperationArgs on each apply.
 */
package unnamed;

public final class AppendSlotOperation extends SlotOperation {
    public static final AppendSlotOperation INSTANCE;

    static {
        INSTANCE = new AppendSlotOperation(0, 2, 1);
    }

    @Override
    public final void apply(OperationArgs stack, NodeApplier context, SlotEditor state, RememberTracker hooks, OperationContext callback) {
        SlotAnchor target = (SlotAnchor) stack.objectAt(0);
        Object item = stack.objectAt(1);
        // A RememberedHolder value is also added to hooks.holders and passed to
        // hooks.errorCallback.record before it is stored.
        if (item instanceof RememberedHolder) {
            RememberedHolder slotValue = (RememberedHolder) item;
            ((HolderSet) hooks.holders).add(slotValue);
            ((ErrorCallback) hooks.errorCallback).record(slotValue);
        }
        // This step moves currentSlot and currentSlotEnd itself, so it must run while no insert is
        // in progress.
        if (state.insertCount != 0) {
            RuntimeChecks.fail("Can only append a slot if not current inserting");
        }
        int savedInsert = state.currentSlot;
        int savedCurrent = state.currentSlotEnd;
        int slot = state.anchorIndex(target);
        // newIndex is the data start of the group at slot + 1, and the new slot is inserted there.
        int newIndex = state.dataIndex(state.groups, state.groupAddress(slot + 1));
        state.currentSlot = newIndex;
        state.currentSlotEnd = newIndex;
        state.insertSlots(1, slot);
        // keep the saved range on the same slots after the insert
        if (savedInsert >= newIndex) {
            savedInsert++;
            savedCurrent++;
        }
        state.slots[newIndex] = item;
        state.currentSlot = savedInsert;
        state.currentSlotEnd = savedCurrent;
    }

    public AppendSlotOperation(int first, int second, int third) {
        super(first, second, third);
    }
}
