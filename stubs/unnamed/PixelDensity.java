// Stands in for androidx.compose.ui.unit.Density's roundToPx under a made-up name.
package unnamed;

/** Turns dp into whole pixels. */
public interface PixelDensity {
    /** dp in pixels, rounded. */
    int toPx(float dp);
}
