// Stands in for Compose foundation's LazyListScope under a second made-up name: the same wrapper of
// a lazy list's scope as LazyItems, whose item and items it hands on to.
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

/** The content of a lazy list; scope is the real one. */
public final class ListScope extends LazyItems {
    public ListScope(LazyListScope scope) {
        super(scope);
    }
}
