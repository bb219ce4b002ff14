// Stands in for androidx.compose.runtime.MutableIntState under a made-up name: an int snapshot
// state read with get and written with set. It is that interface, so Compose records its reads.
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

import kotlin.jvm.functions.Function1;

/** A readable and writable int state. */
public interface IntState extends MutableIntState {

    default int get() {
        return getIntValue();
    }

    default void set(int value) {
        setIntValue(value);
    }

    /** A new state holding value. */
    static IntState of(int value) {
        MutableIntState state = SnapshotIntStateKt.mutableIntStateOf(value);
        return new IntState() {
            @Override
            public int getIntValue() {
                return state.getIntValue();
            }

            @Override
            public void setIntValue(int newValue) {
                state.setIntValue(newValue);
            }

            @Override
            public Integer getValue() {
                return state.getValue();
            }

            @Override
            public void setValue(Integer newValue) {
                state.setValue(newValue);
            }

            @Override
            public Integer component1() {
                return state.component1();
            }

            @Override
            public Function1<Integer, kotlin.Unit> component2() {
                return state.component2();
            }
        };
    }
}
