package unnamed;

import kotlinx.coroutines.Job;

/**
 * A layout that the reader loads in the background, with the load under way. The reader's close
 * and retry actions cancel the load before they empty or reload the layout.
 */
public final class PageLayoutState {
    /** The load filling the layout, or null when none runs. */
    public Job loadJob;
    /** The layout being loaded. */
    public final Layout layout;

    public PageLayoutState(Layout layout) {
        this.layout = layout;
    }

    /** A layout that can be emptied or loaded again. */
    public interface Layout {
        /** Empties the layout. */
        void reset();

        /** Loads the layout again. */
        void refresh();
    }
}
