// Stand-in for androidx.compose.ui.Alignment.Vertical under a made-up name: how a row places its
// children across its height. It is a real Alignment.Vertical handing align on to the real one it
// holds, and the layout helpers hand Compose the real one itself.
package unnamed;

import androidx.compose.ui.Alignment;

/** A vertical alignment, as a row places its children. */
public final class VerticalAlign implements Alignment.Vertical {

    /** The real alignment. */
    final Alignment.Vertical alignment;

    VerticalAlign(Alignment.Vertical alignment) {
        this.alignment = alignment;
    }

    /** The real alignment that a value stands for, for handing to Compose. */
    static Alignment.Vertical unwrap(Alignment.Vertical alignment) {
        return alignment instanceof VerticalAlign ? ((VerticalAlign) alignment).alignment : alignment;
    }

    /** The top offset of a child of the given height in the given space. */
    @Override
    public int align(int size, int space) {
        return alignment.align(size, space);
    }
}
