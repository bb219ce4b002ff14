// Stands in for androidx.window.core.Bounds under a made-up name; it holds the rectangle.
package unnamed;

import android.graphics.Rect;

/** A window's bounds in pixels. */
public final class WindowBounds {
    private final Rect rect;

    public WindowBounds(Rect rect) {
        this.rect = rect;
    }

    /** The bounds as a Rect. */
    public Rect rect() {
        return new Rect(rect);
    }
}
