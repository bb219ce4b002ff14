// Stand-in for androidx.compose.ui.Alignment.Horizontal under a made-up name: how a column places
// its children across its width. It is a real Alignment.Horizontal handing align on to the real one
// it holds, and the layout helpers hand Compose the real one itself.
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

/** A horizontal alignment, as a column places its children. */
public final class HorizontalAlign implements Alignment.Horizontal {

    /** The real alignment. */
    final Alignment.Horizontal alignment;

    HorizontalAlign(Alignment.Horizontal alignment) {
        this.alignment = alignment;
    }

    /** The real alignment that a value stands for, for handing to Compose. */
    static Alignment.Horizontal unwrap(Alignment.Horizontal alignment) {
        return alignment instanceof HorizontalAlign ? ((HorizontalAlign) alignment).alignment : alignment;
    }

    /** The left offset of a child of the given width in the given space and direction. */
    @Override
    public int align(int size, int space, LayoutDirection layoutDirection) {
        return alignment.align(size, space, layoutDirection);
    }
}
