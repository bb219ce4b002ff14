package unnamed;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** The window's size class. */
public final class WindowClass {
    private WindowClass() {
    }

    /** Whether the window is at least 840 dp wide (the expanded width class). */
    public static boolean isLargeScreen(cx1 composer) {
        return ((Configuration) composer.j(AndroidCompositionLocals_androidKt.getLocalConfiguration())).screenWidthDp >= 840;
    }
}
