// Stand-in for androidx.compose.ui.window.DialogProperties under a made-up name: how the purchase
// screen's dialog is dismissed and sized.
package unnamed;

import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.SecureFlagPolicy;

/** Properties of a dialog. */
public final class TransitionSpec {

    /** The real properties. */
    public final DialogProperties properties;

    /**
     * A dialog that back and an outside tap dismiss only when dismissible, of the platform's
     * default width only when platformWidth (else as wide as the window).
     */
    public TransitionSpec(int mask, boolean platformWidth, boolean dismissible) {
        this.properties = new DialogProperties(dismissible, dismissible, SecureFlagPolicy.Inherit, platformWidth, true);
    }
}
