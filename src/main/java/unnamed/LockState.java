package unnamed;

/**
 * Whether the desktop offer is locked or unlocked where the desktop link is shared; trackingName is
 * sent as "from" with the share event and ends the shared link.
 */
public enum LockState {
    LOCKED("locked"),
    UNLOCKED("unlocked");

    public final String trackingName;

    LockState(String trackingName) {
        this.trackingName = trackingName;
    }
}
