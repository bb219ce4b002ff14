// Stands in for the folds of glance's extractModifier<T> under a made-up name: from a
// (found, rest) pair they take the last element of the type and chain the others.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ElementExtractors {
    public static final Function2<Object, Object, Object> extractOuter = (acc, e) -> extract(acc, e, e instanceof OuterModifier);
    public static final Function2<Object, Object, Object> extractClickable = (acc, e) -> extract(acc, e, e instanceof ClickableModifier);

    private static CacheEntry extract(Object acc, Object e, boolean match) {
        CacheEntry pair = (CacheEntry) acc;
        return match ? new CacheEntry(e, pair.second) : new CacheEntry(pair.first, ((ModifierChain) pair.second).then((ModifierChain) e));
    }
}
