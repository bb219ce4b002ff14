package unnamed;

import kotlin.jvm.functions.Function1;

/** The key of an item of the check-text list: kind 26 an own item, kind 25 a passage. */
public final class ItemKeys implements Function1<Object, Object> {
    public final int kind;

    public ItemKeys(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        switch (kind) {
            case 25:
                return "passage-" + item;
            case 26:
                return "own-" + item;
            default:
                throw new IllegalStateException("no key of kind " + kind);
        }
    }
}
