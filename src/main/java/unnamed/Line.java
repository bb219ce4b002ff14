package unnamed;

import java.util.List;

/**
 * One measured item of a lazy layout: its child placeables, their offsets within the item, and
 * where the item goes. Until the item is positioned, position is Integer.MIN_VALUE.
 */
public final class Line {
    /** The item's placeables (TextLayoutInfo). */
    public final List children;
    /** Whether the item lies in a vertical layout, where children are placed without mirroring. */
    public final boolean reversed;
    /** The offset, packed as x high and y low 32 bits, added to each child's position. */
    public final long parent;
    /** The main-axis size of the layout once positioned; Integer.MIN_VALUE before. */
    public int position = Integer.MIN_VALUE;
    /** The x, y offset of each child, two entries per child. */
    public final int[] integers;

    public Line(List children, boolean reversed, long parent) {
        this.children = children;
        this.reversed = reversed;
        this.parent = parent;
        this.integers = new int[children.size() * 2];
    }
}
