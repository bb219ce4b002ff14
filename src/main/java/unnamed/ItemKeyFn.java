package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The key of the item at an index of a lazy list's items: key of items[index] with the index, so
 * that equal items (a paragraph repeated) keep keys of their own (kinds 11 and 12).
 */
public final class ItemKeyFn implements Function1<Object, Object> {
    public final Function1 key;
    public final List items;
    public final int kind;

    public ItemKeyFn(Function1 key, List items, int kind) {
        this.key = key;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        int at = ((Number) index).intValue();
        return key.invoke(items.get(at)) + "#" + at;
    }
}
