// Stand-in for androidx.compose.ui.BiasAlignment.Vertical under a made-up name: a vertical
// alignment by a bias from -1 (top) to 1 (bottom). It is a real Alignment.Vertical handing align
// on to the real BiasAlignment.Vertical it holds.
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;

/** A vertical alignment by bias, as a row places its children. */
public final class VerticalBias implements Alignment.Vertical {

    /** The real alignment. */
    public final BiasAlignment.Vertical alignment;

    public VerticalBias(float bias) {
        this.alignment = new BiasAlignment.Vertical(bias);
    }

    /** The top offset of a child of the given height in the given space. */
    @Override
    public int align(int size, int space) {
        return this.alignment.align(size, space);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VerticalBias && ((VerticalBias) other).alignment.equals(this.alignment);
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
