package unnamed;

import java.util.List;

/**
 * Per-index functions of a lazy list over the items in list; kind 3, the only kind, is the content
 * type of the item at an index: none (null) for every item.
 */
public final class ItemsProvider implements DrawFunction {
    public final int kind;
    public final List list;

    public ItemsProvider(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public Object invoke(Object index) {
        if (kind != 3) {
            throw new IllegalStateException("No item function of kind " + kind);
        }
        list.get((Integer) index);
        return null;
    }
}
