// Stands in for Compose Foundation's LazyLayoutPrefetchState
// (androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState) under a minified name.
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;

/** Holds the prefetch state of a lazy layout; the library class is final, so it is wrapped. */
public final class us2 {
    /** The library's prefetch state. */
    public final LazyLayoutPrefetchState state;

    public us2(LazyLayoutPrefetchState state) {
        this.state = state;
    }
}
