// Stand-in for androidx.compose.ui.Alignment.Horizontal under a made-up name, whose align takes the
// direction as Consumer2. It is a real Alignment.Horizontal.
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

/** A horizontal alignment. */
public interface AlignmentImpl extends Alignment.Horizontal {

    /** The left offset of a child of the given width in the given space and direction. */
    default int align(int size, int space, Consumer2 direction) {
        return align(size, space, direction == Consumer2.Rtl ? LayoutDirection.Rtl : LayoutDirection.Ltr);
    }
}
