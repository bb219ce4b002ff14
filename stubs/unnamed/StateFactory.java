// Stands in for androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value), with its default
// structural-equality policy. The state it makes is MutableState2, this project's copy of the
// runtime's ParcelableSnapshotMutableState, which is what the runtime's own function creates.
package unnamed;

/** Creates snapshot-backed mutable states. The four names are the one function as callers name it. */
public final class StateFactory {
    private StateFactory() {
    }

    /**
     * A new mutable state holding value. Writing an equal value (equals) over the current one is
     * no change.
     */
    public static MutableState2 newState(Object value) {
        return new MutableState2(value, PolicyHolder.structuralEquality);
    }

    /** The same as newState. */
    public static MutableState2 create(Object value) {
        return newState(value);
    }

    /** The same as newState. */
    public static MutableState2 mutableStateOf(Object value) {
        return newState(value);
    }

    /** The same as newState. */
    public static MutableState2 mutable(Object value) {
        return newState(value);
    }
}
