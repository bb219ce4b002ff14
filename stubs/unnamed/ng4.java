// Stands in for Compose's int state (androidx.compose.runtime.MutableIntState, made by
// mutableIntStateOf) under its minified name, whose getter and setter the code calls g() and h().
// It is a real MutableIntState (and IntState, the made-up name) handing on to one made by the
// runtime, so snapshots see its changes.
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

/** An int held as Compose state. */
public final class ng4 implements IntState {
    private final MutableIntState state;

    public ng4(int value) {
        this.state = SnapshotIntStateKt.mutableIntStateOf(value);
    }

    /** The value. */
    public int g() {
        return state.getIntValue();
    }

    /** Sets the value. */
    public void h(int value) {
        state.setIntValue(value);
    }

    @Override
    public int getIntValue() {
        return state.getIntValue();
    }

    @Override
    public void setIntValue(int value) {
        state.setIntValue(value);
    }

    @Override
    public Integer getValue() {
        return state.getIntValue();
    }

    @Override
    public void setValue(Integer value) {
        state.setIntValue(value);
    }

    @Override
    public kotlin.jvm.functions.Function1<Integer, kotlin.Unit> component2() {
        return state.component2();
    }

    @Override
    public Integer component1() {
        return state.component1();
    }
}
