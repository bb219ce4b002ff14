package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Composable labels of menu items, selected by kind: (composer, changed) gives the label text.
 * Kind 11 is a text context menu ActionItem's label.
 */
public final class ItemLabelLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object item;

    public ItemLabelLambda(int kind, Object item) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 11:
                return ((ActionItem) this.item).label;
            default:
                throw new IllegalStateException("No label for kind " + this.kind);
        }
    }
}
