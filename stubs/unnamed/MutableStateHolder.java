// Stand-in for androidx.compose.runtime.snapshots.SnapshotMutableState, a mutable state whose
// value lives in snapshot records under a mutation policy. It is also a MutableStateBox, a qg4
// (so a po3), a MutableValue and a StateCell, the code's other names for MutableState, so the
// app's states pass casts to any.
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotMutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A snapshot mutable state of any value. */
public interface MutableStateHolder extends SnapshotMutableState<Object>, MutableStateBox<Object>, qg4<Object>,
        MutableValue<Object>, StateCell, StateValue<Object>, ReadableState {

    /** The value, for destructuring. */
    @Override
    default Object component1() {
        return getValue();
    }

    /** A setter of the value, for destructuring. */
    @Override
    default Function1<Object, Unit> component2() {
        return value -> {
            setValue(value);
            return Unit.INSTANCE;
        };
    }
}
