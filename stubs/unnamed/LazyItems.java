// Stands in for Compose foundation's LazyListScope under a made-up name: a wrapper of the scope a
// lazy list's content block gets.
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** The content of a lazy list; scope is the real one. */
public class LazyItems {
    public final LazyListScope scope;

    public LazyItems(LazyListScope scope) {
        this.scope = scope;
    }

    /**
     * Adds count items: key and contentType give the key and the content type of an index,
     * itemContent composes the item at an index.
     */
    @SuppressWarnings("unchecked")
    public void items(int count, Function1 key, Function1 contentType, Function4 itemContent) {
        scope.items(count, key, contentType, itemContent);
    }

    /**
     * Adds one item composed by content. Bit 1 of mask leaves the key at its default (none); the
     * content type is left at its default (none).
     */
    @SuppressWarnings("unchecked")
    public static void item(LazyItems items, Object key, Function3 content, int mask) {
        items.scope.item((mask & 1) != 0 ? null : key, null, content);
    }

    /**
     * Adds count items composed by itemContent. Bit 2 of mask leaves the key at its default (none),
     * so key is used only without it; the content type is left at its default (none for every index).
     */
    @SuppressWarnings("unchecked")
    public static void items(LazyItems items, int count, Function1 key, Function4 itemContent, int mask) {
        items.scope.items(count, (mask & 2) != 0 ? null : key, index -> null, itemContent);
    }
}
