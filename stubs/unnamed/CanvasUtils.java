// Stand-in for androidx.compose.ui.graphics.AndroidCanvas_androidKt under a made-up name: the
// android.graphics.Canvas behind a Compose canvas.
package unnamed;

import android.graphics.Canvas;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;

/** The platform canvas of a Compose canvas. */
public final class CanvasUtils {
    private CanvasUtils() {
    }

    /** The android.graphics.Canvas that canvas draws on. */
    public static Canvas nativeCanvas(DrawCanvas canvas) {
        return AndroidCanvas_androidKt.getNativeCanvas(canvas.canvas);
    }
}
