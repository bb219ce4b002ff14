package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Picks a sort key from a value; kind 22 gives the reading-order key of a SourceRect: its page,
 * then its top edge from the top of the page down (page points grow upwards). Rects on one line
 * share a key, so a stable sort keeps their order. Kinds 26 and 27 give a map entry's count.
 */
public final class KeySelector implements Function1<Object, Object> {
    public final int kind;

    public KeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 22: {
                SourceRect rect = (SourceRect) value;
                // Page heights stay far below 1e6 points, so the page always decides first.
                return Double.valueOf(rect.page * 1.0e6d - Math.max(rect.y0, rect.y1));
            }
            case 26:
            case 27:
                // the count of a map entry: a font size's weight (26), a page size's pages (27)
                return ((java.util.Map.Entry) value).getValue();
            default:
                throw new IllegalStateException("KeySelector kind " + this.kind);
        }
    }
}
