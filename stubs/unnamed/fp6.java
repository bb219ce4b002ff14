// Stand-in under a minified name for a pager's state as its scroll modifier reads it: f holds the
// pager's orientation (a k24), b its page size, and the served PagerState does the scrolling.
package unnamed;

import androidx.compose.foundation.pager.PagerState;

/** The state of a pager. */
public final class fp6 {
    /** The served pager state that deltas are dispatched to. */
    public final PagerState pager;
    /** The orientation the pager scrolls along, a k24. */
    public final qg4 f;
    /** The pager's page size. */
    public final PageSize b;

    public fp6(PagerState pager, k24 orientation) {
        this.pager = pager;
        this.f = StateFactory.newState(orientation);
        this.b = new PageSize(pager);
    }

    /** The size of a page along the pager's axis, 0 before the pager is laid out. */
    public static final class PageSize {
        private final PagerState pager;

        PageSize(PagerState pager) {
            this.pager = pager;
        }

        /** The page size in pixels. */
        public float g() {
            return pager.getLayoutInfo().getPageSize();
        }
    }
}
