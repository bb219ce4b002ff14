// Stand-in for androidx.compose.ui.BiasAlignment under a made-up name: a two-axis alignment given by
// a bias from -1 (start or top) to 1 (end or bottom) on each axis. Compose's Alignment.align is
// mangled and cannot be implemented from Java, so this holds the real BiasAlignment to hand to
// Compose.
package unnamed;

import androidx.compose.ui.BiasAlignment;

/** An alignment in a box, by horizontal and vertical bias. */
public final class BiasPoint {

    /** The real alignment. */
    public final BiasAlignment alignment;

    public BiasPoint(float horizontalBias, float verticalBias) {
        this.alignment = new BiasAlignment(horizontalBias, verticalBias);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BiasPoint && ((BiasPoint) other).alignment.equals(this.alignment);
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
