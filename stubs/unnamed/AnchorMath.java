// Stands in, under a made-up name, for a later ui's merging of rulers (maxOf/minOf of several
// rulers, as its innermost RectRulers use).
package unnamed;

/** Merges rulers' values. */
public final class AnchorMath {
    private AnchorMath() {
    }

    /** The largest (max) or smallest value among the anchors that have one, else defaultValue. */
    public static float resolve(CanvasDrawer drawer, boolean max, Anchor[] anchors, float defaultValue) {
        float best = Float.NaN;
        for (Anchor anchor : anchors) {
            float value = anchor.current(drawer, Float.NaN);
            if (!Float.isNaN(value) && (Float.isNaN(best) || (max ? value > best : value < best))) {
                best = value;
            }
        }
        return Float.isNaN(best) ? defaultValue : best;
    }
}
