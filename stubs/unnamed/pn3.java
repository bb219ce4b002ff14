// Stand-in for androidx.compose.foundation.interaction.MutableInteractionSource under a minified
// name. It is that interface, so it passes straight to the served scrollable.
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;

/** A source of press, drag and focus interactions that a modifier emits into. */
public interface pn3 extends MutableInteractionSource {
}
