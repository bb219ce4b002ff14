// Stand-in for the modifier of Compose's Modifier.fillMaxSize() (androidx.compose.foundation.layout
// .SizeKt) under a made-up name, as PaddingHelper.fill holds it.
package unnamed;

import androidx.compose.ui.Modifier;

/** A modifier that fills the space its element is given. */
public final class FillModifier extends UiModifier {

    FillModifier(Modifier modifier) {
        super(modifier);
    }
}
