// Stands in for Compose foundation's LazyLayoutNearestRangeState (internal to the library) under
// its minified name: the range of item indices around the first visible item, as Compose state.
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

/** The item range near the visible items, held as an hg2. */
public final class ms2 implements State<Object> {
    private final MutableState<Object> range;

    public ms2(hg2 initial) {
        this.range = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public Object getValue() {
        return range.getValue();
    }
}
