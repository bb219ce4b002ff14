// Stand-in for androidx.compose.ui.BiasAlignment.Horizontal under a made-up name: a horizontal
// alignment by a bias from -1 (start) to 1 (end). It is a real Alignment.Horizontal handing align
// on to the real BiasAlignment.Horizontal it holds.
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.unit.LayoutDirection;

/** A horizontal alignment by bias, as a column places its children. */
public final class HorizontalBias implements Alignment.Horizontal {

    /** The real alignment. */
    public final BiasAlignment.Horizontal alignment;

    public HorizontalBias(float bias) {
        this.alignment = new BiasAlignment.Horizontal(bias);
    }

    /** The left offset of a child of the given width in the given space and direction. */
    @Override
    public int align(int size, int space, LayoutDirection layoutDirection) {
        return this.alignment.align(size, space, layoutDirection);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof HorizontalBias && ((HorizontalBias) other).alignment.equals(this.alignment);
    }

    @Override
    public int hashCode() {
        return this.alignment.hashCode();
    }

    @Override
    public String toString() {
        return this.alignment.toString();
    }
}
