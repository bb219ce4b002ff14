package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Composable leading icons of menu items, selected by kind: (tint colour, composer, changed). Kind 0
 * draws a text context menu ActionItem's icon, a theme attribute's drawable.
 */
public final class ItemIconLambda implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final Object item;

    public ItemIconLambda(int kind, Object item) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public Object invoke(Object tint, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                ContextMenuIconsKt.ContextMenuAttrIcon(((ActionItem) this.item).iconId, tint,
                        ((cx1) composer).getComposer(), 0);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No icon for kind " + this.kind);
        }
    }
}
