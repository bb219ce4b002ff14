// Stand-in for androidx.compose.ui.unit.Density under a made-up name, as the reader's banners convert
// pixels to dp with it. The value of LocalDensity is a real Density, which this wraps; Density's own
// toDp is mangled and cannot be called from Java.
package unnamed;

import androidx.compose.ui.unit.Density;

/** The screen density, for pixel to dp conversions. */
public final class DensityScope {

    /** The real density. */
    public final Density density;

    public DensityScope(Density density) {
        this.density = density;
    }

    /** Density.toDp(px): the length px pixels make, in dp. */
    public float toDp(int px) {
        return px / density.getDensity();
    }
}
