package unnamed;

import java.util.List;

/**
 * The content type of a lazy list's item by its index. The items of these lists have none, so it
 * is null, as a lazy list's items(list) gives by default. Kind 12 is for the figure panel's figures
 * and tables, kind 15 for its structures, kind 19 for ListItemsBuilder's list.
 */
public final class ContentTypeLambda implements DrawFunction {
    public final int kind;
    public final List list;

    public ContentTypeLambda(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke(Object index) {
        // The element is read as the library's items(list) reads it, so a bad index still throws.
        list.get(((Number) index).intValue());
        return null;
    }
}
