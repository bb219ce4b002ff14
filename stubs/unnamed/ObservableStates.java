// Stands in for androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value) under a made-up name, as StateFactory does.
package unnamed;

/** Creates snapshot-backed mutable states. */
public final class ObservableStates {
    private ObservableStates() {
    }

    /** A new mutable state holding value, as StateFactory.newState makes it. */
    public static MutableState2 of(Object value) {
        return StateFactory.newState(value);
    }
}
