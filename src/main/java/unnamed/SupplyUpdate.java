package unnamed;

/**
 * An update of a stored ink sync state, picked by kind: kind 16 sets the in-step digest to value
 * and keeps the other fields.
 */
public final class SupplyUpdate implements pv1 {
    private final Object value;
    private final int kind;

    public SupplyUpdate(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state) {
        switch (kind) {
            case 16: {
                InkSyncState current = (InkSyncState) state;
                return new InkSyncState(current.lastPushedVersion, current.remoteDeleted, current.readOnly,
                        (String) value, current.updateOnlyPushRefused, current.pendingBackup);
            }
            default:
                throw new IllegalStateException("no state update of kind " + kind);
        }
    }
}
