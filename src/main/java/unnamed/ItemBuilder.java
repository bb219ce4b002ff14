package unnamed;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function4;

/**
 * The body of one item of a lazy list over list: the item at the index as a line of text after
 * prefix, in the packed colour color at the packed font size fontSize.
 */
public final class ItemBuilder implements Function4 {
    /** Every Text default but text, modifier, color and fontSize (Texts' slot numbering). */
    private static final int TEXT_DEFAULTS = 0x3FFE8;
    public final List list;
    public final String prefix;
    public final long color;
    public final long fontSize;

    public ItemBuilder(List list, String prefix, long color, long fontSize) {
        this.list = list;
        this.prefix = prefix;
        this.color = color;
        this.fontSize = fontSize;
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        cx1 c = (cx1) composer;
        int flags = (Integer) changed;
        if (c.R(flags & 1, (flags & 0x91) != 0x90)) {
            Texts.text(prefix + list.get((Integer) index), Modifier.Companion, color, fontSize, null, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, c, 0, 0, TEXT_DEFAULTS);
        } else {
            c.U();
        }
        return ca7.a;
    }
}
