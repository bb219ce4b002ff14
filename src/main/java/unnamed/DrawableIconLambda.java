package unnamed;

import android.graphics.drawable.Drawable;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The composable leading icon of a text classification menu item, (tint colour, composer, changed):
 * it draws the drawable tinted. Kind 0 is the classification's own action's icon, kind 1 a
 * RemoteAction's; both draw the same way.
 */
public final class DrawableIconLambda implements Function3<Object, Object, Object, Object> {
    public final Drawable drawable;
    public final int kind;

    public DrawableIconLambda(Drawable drawable, int kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object tint, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
            case 1:
                ContextMenuIconsKt.ContextMenuIcon(this.drawable, tint, ((cx1) composer).getComposer(), 0);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("No icon for kind " + this.kind);
        }
    }
}
