// Stand-in for androidx.compose.ui.graphics.Path under a made-up name: a wrapper of the real path,
// moved by a packed offset through the Android path beneath it.
package unnamed;

import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;

/** A drawable outline. */
public final class ShapePath {
    /** The real path. */
    public final Path path;

    public ShapePath(Path path) {
        this.path = path;
    }

    /** Moves the path by offset (float bits of x high, y low). */
    public void translate(long offset) {
        float dx = Float.intBitsToFloat((int) (offset >> 32));
        float dy = Float.intBitsToFloat((int) (offset & 0xffffffffL));
        AndroidPath_androidKt.asAndroidPath(path).offset(dx, dy);
    }
}
