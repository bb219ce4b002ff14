package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A composable slot that shows one label as plain text, such as the body of a tooltip. The kind is
 * kept as the caller builds it (PanelContent's tooltip builds kind 17).
 */
public final class LabelSlot implements Function2<Object, Object, Object> {

    /** The text shown. */
    public final String label;

    /** Which slot body the caller asked for. */
    public final int kind;

    public LabelSlot(String label, int kind) {
        this.label = label;
        this.kind = kind;
    }

    /** Draws the label with the theme's text style; second is the boxed changed flags. */
    @Override
    public Object invoke(Object first, Object second) {
        cx1 composer = (cx1) first;
        int flags = ((Integer) second).intValue();
        if (composer.R(flags & 1, (flags & 3) != 2)) {
            Texts.text(this.label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.U();
        }
        return ca7.a;
    }
}
