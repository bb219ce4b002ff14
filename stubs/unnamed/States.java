// Stand-in for androidx.compose.runtime.SnapshotStateKt's mutableStateOf and rememberUpdatedState
// under a made-up name. The states are MutableState2, this project's copy of the runtime's
// ParcelableSnapshotMutableState (what the runtime's mutableStateOf makes), so they pass the casts
// to MutableValue.
package unnamed;

import androidx.compose.runtime.Composer;

/** Snapshot states as the library screen makes them. */
public final class States {

    private States() {
    }

    /** mutableStateOf(value) with structural equality: writing an equal value is no change. */
    public static MutableValue mutable(Object value) {
        return StateFactory.mutableStateOf(value);
    }

    /**
     * rememberUpdatedState(value): a state remembered at this place of the composition, made on
     * the first composition and set to this composition's value on every one, so that a running
     * effect or a long-lived callback reads the latest value.
     */
    public static MutableValue updated(Object value, cx1 composer) {
        Composer real = composer.getComposer();
        Object remembered = real.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = StateFactory.mutableStateOf(value);
            real.updateRememberedValue(remembered);
        }
        MutableValue state = (MutableValue) remembered;
        state.setValue(value);
        return state;
    }
}
