// Stands in for androidx.compose.foundation.lazy.LazyListState under its minified name, as far as
// the lazy list's item provider reads it: e is its scroll position, whose e is the nearest range
// of items. Made from the real LazyListState, it hands on to it: i is its layout info, g its first
// visible item index.
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.ranges.IntRange;

/** The scroll state of a lazy list. */
public final class tt2 {
    public final Position e;
    /** The real list state, or null for a state made from a position alone. */
    public final LazyListState state;

    public tt2(Position position) {
        this.e = position;
        this.state = null;
    }

    /**
     * Wraps the real state of a lazy list; e starts from the items near its first visible one
     * (the library's nearest range as it stands now).
     */
    /** The index of the first visible item (firstVisibleItemIndex). */
    public int g() {
        return state.getFirstVisibleItemIndex();
    }

    public tt2(LazyListState state) {
        IntRange nearest = state.getNearestRange$foundation_release();
        this.e = new Position(new ms2(new hg2(nearest.getFirst(), nearest.getLast(), 1)));
        this.state = state;
    }

    /** The layout info of the last layout pass (LazyListState.getLayoutInfo). */
    public LineLayout i() {
        return new LineLayout(this.state.getLayoutInfo());
    }

    /** The scroll position (LazyListScrollPosition) and the item range near it. */
    public static final class Position {
        public final ms2 e;

        public Position(ms2 nearestRange) {
            this.e = nearestRange;
        }
    }
}
