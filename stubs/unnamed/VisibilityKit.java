// Stand-in for Compose's Dialog (androidx.compose.ui.window.AndroidDialog_androidKt) under a
// made-up name, as the purchase screen shows the paywall in it.
package unnamed;

import androidx.compose.ui.window.AndroidDialog_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** A dialog window. */
public final class VisibilityKit {

    private VisibilityKit() {
    }

    /**
     * Shows content in a dialog with spec's properties, on the theme's surface; onDismiss runs on
     * back or an outside tap. changed and defaults are Dialog's flags and default mask.
     */
    public static void animated(Function0 onDismiss, TransitionSpec spec, Function2 content, cx1 composer, int changed,
            int defaults) {
        AndroidDialog_androidKt.Dialog(onDismiss, spec.properties, DialogSurface.onSurface(content), composer.getComposer(), changed, defaults);
    }
}
