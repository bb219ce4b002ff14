package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** The content type of the item at an index of a lazy list's items: none (null), as items leaves it by default. */
public final class ItemTypeFn implements Function1<Object, Object> {
    public final int kind;
    public final List items;

    public ItemTypeFn(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        return null;
    }
}
