// Stands in for androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState.PrefetchHandle under
// its minified name: the handle of an item that a lazy list prefetches.
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;

/** A prefetch request; cancel() drops it. */
public interface ts2 extends LazyLayoutPrefetchState.PrefetchHandle {
}
