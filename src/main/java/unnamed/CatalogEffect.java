package unnamed;

import kotlin.Unit;

/**
 * Effect of the reader's info bar while it is visible: keeps the number of catalog notices and
 * whether the paper is in a shared (group) library as tallies.
 */
public final class CatalogEffect implements EffectBlock {
    private final int catalogSize;
    private final boolean shared;
    private final boolean visible;

    public CatalogEffect(int catalogSize, boolean shared, boolean visible, Object continuation) {
        this.catalogSize = catalogSize;
        this.shared = shared;
        this.visible = visible;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (visible) {
            ReaderTallies.set("reader.catalog_size", catalogSize);
            if (shared) {
                ReaderTallies.add("reader.shared");
            }
        }
        return Unit.INSTANCE;
    }
}
