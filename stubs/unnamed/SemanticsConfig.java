// Stand-in for androidx.compose.ui.semantics.SemanticsPropertyReceiver under a made-up name: a
// wrapper of the receiver that a semantics block gets, setting an action given as a LabeledAction.
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/** The receiver of a semantics block; receiver is the real one. */
public final class SemanticsConfig {
    public final SemanticsPropertyReceiver receiver;

    public SemanticsConfig(SemanticsPropertyReceiver receiver) {
        this.receiver = receiver;
    }

    /** receiver[key] = the AccessibilityAction that action holds. */
    @SuppressWarnings("unchecked")
    public void set(SemanticsPropertyKey key, LabeledAction action) {
        receiver.set(key, action.action);
    }
}
