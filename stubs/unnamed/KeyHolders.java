// Stand-in for androidx.compose.ui.semantics.SemanticsProperties under a made-up name: the keys of
// the semantics properties that the app's semantics blocks set directly.
package unnamed;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;

/** Keys of semantics properties. */
public final class KeyHolders {
    /** SemanticsProperties.StateDescription. */
    public static final SemanticsPropertyKey slotKey = SemanticsProperties.INSTANCE.getStateDescription();
    /** SemanticsProperties.TraversalIndex. */
    public static final SemanticsPropertyKey maxScaleKey = SemanticsProperties.INSTANCE.getTraversalIndex();

    private KeyHolders() {
    }
}
