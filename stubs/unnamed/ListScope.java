// Stands in for Compose foundation's LazyListScope under a second made-up name: the same wrapper of
// a lazy list's scope as LazyItems, whose item and items it hands on to.
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/** The content of a lazy list; scope is the real one. */
public final class ListScope extends LazyItems {
    public ListScope(LazyListScope scope) {
        super(scope);
    }

    /** LazyListScope.items: count items, keyed by key (none when null), typed by contentType. */
    public void item(int count, Function1 key, Function1 contentType, Function4 content) {
        items(count, key, contentType, content);
    }
}
