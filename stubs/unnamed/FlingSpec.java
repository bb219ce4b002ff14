// Stand-in for androidx.compose.ui.window.DialogProperties under a made-up name, as IcingMddFactory's
// Panel makes its default: the bits of mask mark the arguments left at their defaults.
package unnamed;

import androidx.compose.ui.window.DialogProperties;

/** Properties of a dialog. */
public final class FlingSpec {
    /** The real properties. */
    public final DialogProperties properties;

    /** Dismissed by back and by an outside tap as given, or when their bits (1, 2) of mask are set; of the platform's width. */
    public FlingSpec(int mask, boolean dismissOnBackPress, boolean dismissOnClickOutside) {
        properties = new DialogProperties((mask & 1) != 0 || dismissOnBackPress, (mask & 2) != 0 || dismissOnClickOutside, true);
    }
}
