package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

/** An int that composables read as state: the library's add counter and queued uploads. */
public final class Counter {
    private final MutableIntState state;

    public Counter(int initial) {
        this(SnapshotIntStateKt.mutableIntStateOf(initial));
    }

    public Counter(MutableIntState state) {
        this.state = state;
    }

    public int get() {
        return state.getIntValue();
    }

    public void set(int value) {
        state.setIntValue(value);
    }

    /** Adds one and returns the new value. */
    public int increment() {
        int next = state.getIntValue() + 1;
        state.setIntValue(next);
        return next;
    }
}
