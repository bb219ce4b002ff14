package unnamed;

import kotlin.jvm.functions.Function3;

/** The drawer's row for a collection filter that matches nothing, as a lazy-list item content. */
public final class EmptyCollections {
    public static final ComposableBlock CONTENT = new ComposableBlock(
            (Function3<Object, Object, Object, Object>) (scope, composer, changed) -> {
                LibraryDrawerKt.NoCollectionsRow(((cx1) composer).getComposer(), 0);
                return ca7.a;
            }, false, 0x6e6f6e65);

    private EmptyCollections() {
    }
}
