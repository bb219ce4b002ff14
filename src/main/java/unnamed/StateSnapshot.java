package unnamed;

/** A state snapshot: StateHolder2 keeps the initial one and makes fresh ones. */
public final class StateSnapshot {
    public StateSnapshot() {
    }

    /** A snapshot built with flags (StateHolder2 passes 0). */
    public StateSnapshot(int flags) {
    }
}
