// Stands in for Compose's API 29 paint helpers (WrapperVerificationHelperMethods) under a made-up
// name; hands on to Paint's colour-long and blend-mode calls.
package unnamed;

import android.graphics.Paint;

/** Paint colour and blend mode on API 29 and above. */
public final class ColorApi {
    public static final ColorApi INSTANCE = new ColorApi();

    private ColorApi() {
    }

    /** The paint's colour as a packed colour value. */
    public long getColor(Paint paint) {
        return paint.getColorLong();
    }

    public void setColor(Paint paint, long color) {
        paint.setColor(color);
    }

    /** Sets the Compose blend mode (its int value) on the paint. */
    public void setBlendMode(Paint paint, int mode) {
        paint.setBlendMode(BlendModeMapper.toAndroid(mode));
    }
}
