// Stand-in for androidx.compose.ui.semantics.AccessibilityAction under a made-up name: an
// accessibility action with its label, holding the real one.
package unnamed;

import androidx.compose.ui.semantics.AccessibilityAction;
import kotlin.Function;

/** An action that accessibility services can run, shown under label. */
public final class LabeledAction {
    public final AccessibilityAction action;

    public LabeledAction(String label, Function action) {
        this.action = new AccessibilityAction(label, action);
    }
}
