// Stand-in for Compose's Box without content (androidx.compose.foundation.layout.BoxKt.Box(Modifier))
// under a made-up name: an empty box that its modifier sizes, colours and makes clickable.
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Modifier;

/** An empty box. */
public final class ScrimBox {

    private ScrimBox() {
    }

    /** Emits Box(modifier). */
    public static void draw(Modifier modifier, cx1 composer, int changed) {
        BoxKt.Box(UiModifier.unwrap(modifier), composer.getComposer(), changed);
    }
}
