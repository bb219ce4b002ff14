package unnamed;

/** The app's lock mode, and the entitlement snapshot that later snapshots are compared with. */
public final class LockStore {
    /** The current LockState; LOCKED until an entitlement unlocks. */
    public static final MutableState2 stateHolder = StateFactory.newState(LockState.LOCKED);
    /** The first snapshot seen; null until then. */
    public static volatile LockSnapshot cached;

    private LockStore() {
    }

    public static void setLockMode(LockState mode) {
        stateHolder.setValue(mode);
    }
}
