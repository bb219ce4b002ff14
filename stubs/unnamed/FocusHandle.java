// Stand-in for androidx.compose.ui.focus.FocusRequester under a made-up name: a handle that moves
// focus to the element it is attached to. FocusRequester is final, so this wraps the real one,
// which FocusModifiers attaches.
package unnamed;

import androidx.compose.ui.focus.FocusRequester;

/** A focus requester, attached to an element with FocusModifiers.focusHandle. */
public final class FocusHandle {

    /** The real requester. */
    final FocusRequester requester;

    public FocusHandle() {
        this.requester = new FocusRequester();
    }

    /** Moves focus to the attached element; false when nothing is attached yet. */
    public boolean requestFocus() {
        try {
            requester.requestFocus();
            return true;
        } catch (IllegalStateException notAttached) {
            return false;
        }
    }
}
