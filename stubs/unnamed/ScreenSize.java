// Stand-in for a window-size check under a made-up name: reads the Configuration from
// LocalConfiguration (androidx.compose.ui.platform.AndroidCompositionLocals_androidKt), so the
// composable that asks recomposes when the window is resized or rotated.
package unnamed;

import android.content.res.Configuration;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** The size class of the window the composition draws in. */
public final class ScreenSize {

    /** Width in dp from which a window counts as large: the medium window-size class. */
    private static final int LARGE_WIDTH_DP = 600;

    private ScreenSize() {
    }

    /** Whether the window is at least 600 dp wide, as on a tablet or an unfolded foldable. */
    public static boolean isLarge(cx1 composer) {
        Configuration configuration = composer.getComposer()
                .consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        return configuration.screenWidthDp >= LARGE_WIDTH_DP;
    }
}
