// Stand-in for androidx.compose.runtime.snapshots.SnapshotMutableState, a mutable state whose
// value lives in snapshot records under a mutation policy. It is also a MutableStateBox, a po3 and
// a MutableValue, the code's other names for MutableState, so the app's states pass casts to any.
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotMutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A snapshot mutable state of any value. */
public interface MutableStateHolder extends SnapshotMutableState<Object>, MutableStateBox<Object>, po3<Object>,
        MutableValue<Object> {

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
