// Stand-in for the private predictive-back scale helpers of androidx.compose.material3's
// ModalBottomSheet (calculatePredictiveBackScaleX/Y, Material3 1.3), which the copied sheet code
// calls on its graphics layer.
package unnamed;

/** The layer scale of a bottom sheet while a back gesture is in progress. */
public final class TextEditorOps {
    /** How far the sheet's width shrinks at full back progress, in dp. */
    private static final float MAX_SCALE_X_DISTANCE = 48.0f;
    /** How far the sheet's height shrinks at full back progress, in dp. */
    private static final float MAX_SCALE_Y_DISTANCE = 24.0f;

    private TextEditorOps() {
    }

    /** scaleX for back progress 0..1: the width shrinks by up to 48dp; 1 for an unsized layer. */
    public static float computeStart(TextEditor layer, float progress) {
        float width = Float.intBitsToFloat((int) (layer.rawBits >> 32));
        return scale(width, MAX_SCALE_X_DISTANCE * layer.getDensity(), progress);
    }

    /** scaleY for back progress 0..1: the height shrinks by up to 24dp; 1 for an unsized layer. */
    public static float computeEnd(TextEditor layer, float progress) {
        float height = Float.intBitsToFloat((int) (layer.rawBits & 0xffffffffL));
        return scale(height, MAX_SCALE_Y_DISTANCE * layer.getDensity(), progress);
    }

    private static float scale(float length, float maxDistance, float progress) {
        if (Float.isNaN(length) || length == 0.0f) {
            return 1.0f;
        }
        // lerp(0, min(maxDistance, length), progress)
        float shrink = Math.min(maxDistance, length) * progress;
        return 1.0f - shrink / length;
    }
}
