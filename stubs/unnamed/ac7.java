// Stand-in for androidx.compose.foundation.layout.WindowInsets under its minified name. It holds
// the real insets; without them it is WindowInsets.safeDrawing (dq9.b). e() gives the pixel
// sides (androidx.core.graphics.Insets: b top, d bottom).
package unnamed;

import androidx.compose.foundation.layout.AndroidWindowInsets;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.core.graphics.Insets;

/** Window insets. */
public final class ac7 {
    final WindowInsets insets;

    ac7(WindowInsets insets) {
        this.insets = insets;
    }

    /** The current sides in px. */
    public Sides e() {
        Insets sides = ((AndroidWindowInsets) insets).getInsets$foundation_layout_release();
        return new Sides(sides.top, sides.bottom);
    }

    /** The top (b) and bottom (d) insets in px. */
    public static final class Sides {
        public final int b;
        public final int d;

        Sides(int top, int bottom) {
            this.b = top;
            this.d = bottom;
        }
    }
}
