// Stand-in for Compose's fillMaxSize (androidx.compose.foundation.layout.SizeKt) under a made-up
// name.
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

/** Size modifiers. */
public final class ModifierSizing {
    private ModifierSizing() {
    }

    /** modifier, then filling the given fraction (0 to 1) of the available width and height. */
    public static Modifier fill(Modifier modifier, float fraction) {
        return SizeKt.fillMaxSize(modifier, fraction);
    }
}
