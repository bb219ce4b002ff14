// Stands in for androidx.compose.foundation.gestures.ScrollScope under a made-up name: scrollBy
// hands on to the real scope.
package unnamed;

import androidx.compose.foundation.gestures.ScrollScope;

/** Scrolls content by pixel deltas while a scroll is running. */
public final class ScrollConsumer implements ScrollScope {
    public final ScrollScope scope;

    public ScrollConsumer(ScrollScope scope) {
        this.scope = scope;
    }

    /** Scrolls by delta; returns the part consumed. */
    @Override
    public float scrollBy(float delta) {
        return scope.scrollBy(delta);
    }
}
