package unnamed;

import java.util.Comparator;

/**
 * Orders layout boxes by one key, picked by kind: 5 by left edge, 6 by vertical middle from the
 * bottom up, 7 and 8 by top edge, 9 by top edge (nearest first below a caption), 10 by bottom edge
 * from the bottom up (nearest first above a caption).
 */
public final class BoxComparator implements Comparator<LayoutBox> {
    public final int kind;

    public BoxComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(LayoutBox a, LayoutBox b) {
        switch (kind) {
            case 5:
                return Float.compare(a.left, b.left);
            case 6:
                return Float.compare(b.centerY(), a.centerY());
            case 7:
            case 8:
            case 9:
                return Float.compare(a.top, b.top);
            case 10:
                return Float.compare(b.bottom, a.bottom);
            default:
                throw new IllegalStateException("Unknown box order " + kind);
        }
    }
}
