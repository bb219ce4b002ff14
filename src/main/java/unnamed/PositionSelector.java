package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Sort key of a GroupItem: the order on its page of the entry that owns it, the owner found in
 * owners by the item's key and placed by index. Null for an item whose owner has no place. kind is
 * the variant number the caller passes.
 */
public final class PositionSelector implements Function1<Object, Comparable<?>> {
    private final LinkIndex index;
    private final Map owners;
    private final int kind;

    public PositionSelector(LinkIndex index, Map owners, int kind) {
        this.index = index;
        this.owners = owners;
        this.kind = kind;
    }

    @Override
    public Comparable<?> invoke(Object item) {
        Object owner = owners.get(((GroupItem) item).key);
        if (owner == null) {
            return null;
        }
        PageSpot spot = (PageSpot) index.byPage.get(owner);
        return spot != null ? Integer.valueOf(spot.order) : null;
    }
}
