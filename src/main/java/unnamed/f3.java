package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function3;

/** Composable button labels on a RowScope; kind 29 is the add mode's confirm label for the picked PDFs. */
public final class f3 implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final Object captured;

    public f3(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        cx1 c = (cx1) composer;
        if (c.R(((Integer) changed) & 1, (((Integer) changed) & 17) != 16)) {
            WebDavPartsKt.AddLabel(((List) captured).size(), c.getComposer(), 0);
        } else {
            c.U();
        }
        return ca7.a;
    }
}
