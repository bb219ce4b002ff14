// Stand-in for Compose's CompositionLocalMap as the decompiled code sees it: wraps the real map that
// the composer holds and hands lookups on to it.
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

public final class LocalValues implements CompositionLocalMap {
    public final CompositionLocalMap map;

    public LocalValues(CompositionLocalMap map) {
        this.map = map;
    }

    @Override
    public <T> T get(CompositionLocal<T> key) {
        return map.get(key);
    }
}
