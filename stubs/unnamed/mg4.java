// Stands in for Compose's float state (androidx.compose.runtime.MutableFloatState, made by
// mutableFloatStateOf) under its minified name, whose getter and setter the code calls g() and h().
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;

/** A float held as Compose state. */
public final class mg4 {
    private final MutableFloatState state;

    public mg4(float value) {
        this.state = PrimitiveSnapshotStateKt.mutableFloatStateOf(value);
    }

    /** The value. */
    public float g() {
        return state.getFloatValue();
    }

    /** The value, as a layer block reads it. */
    public float floatValue() {
        return g();
    }

    /** Sets the value. */
    public void h(float value) {
        state.setFloatValue(value);
    }
}
