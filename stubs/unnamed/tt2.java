// Stands in for androidx.compose.foundation.lazy.LazyListState under its minified name, as far as
// the lazy list's item provider reads it: e is its scroll position, whose e is the nearest range
// of items.
package unnamed;

/** The scroll state of a lazy list. */
public final class tt2 {
    public final Position e;

    public tt2(Position position) {
        this.e = position;
    }

    /** The scroll position (LazyListScrollPosition) and the item range near it. */
    public static final class Position {
        public final ms2 e;

        public Position(ms2 nearestRange) {
            this.e = nearestRange;
        }
    }
}
