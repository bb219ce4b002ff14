// Stand-in for Compose's Spacer (androidx.compose.foundation.layout.SpacerKt) under a made-up name:
// an empty layout that takes the room its modifier gives it.
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;

/** Empty space in a layout. */
public final class Spacers {

    private Spacers() {
    }

    /** Emits a Spacer sized by modifier, e.g. a width or a weight. */
    public static void spacer(cx1 composer, Modifier modifier) {
        SpacerKt.Spacer(UiModifier.unwrap(modifier), composer.getComposer(), 0);
    }
}
