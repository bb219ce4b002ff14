package unnamed;

import java.util.Comparator;

/**
 * Orders the RectData of stroke clustering: 14 the clusters by top then left, 15 the text lines by
 * top, 16 by height.
 */
public final class RangeKeySelector implements Comparator<Object> {
    public final int kind;

    public RangeKeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        RectData first = (RectData) a;
        RectData second = (RectData) b;
        if (kind == 16) {
            return Float.compare(first.height(), second.height());
        }
        int byTop = Float.compare(first.y0, second.y0);
        return byTop != 0 || kind != 14 ? byTop : Float.compare(first.x0, second.x0);
    }
}
