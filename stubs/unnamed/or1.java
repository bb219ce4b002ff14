// Stand-in for Compose UI's focus owner (androidx.compose.ui.focus.FocusOwnerImpl, internal to
// Compose) under its minified name, as the app's copy of the focus bookkeeping uses it.
package unnamed;

/** Owns the root focus target and knows which target has focus. */
public class or1 {
    /** The root focus target of the owner's layout tree. */
    public final LayeredContent c;
    /** The target that has focus now, or null when none has. */
    public LayeredContent active;
    private final Runnable clearOwnerFocus;

    /** An owner of root that runs clearOwnerFocus once the whole tree lost focus. */
    public or1(LayeredContent root, Runnable clearOwnerFocus) {
        this.c = root;
        this.clearOwnerFocus = clearOwnerFocus;
    }

    /** The target that has focus now, or null. */
    public LayeredContent f() {
        return this.active;
    }

    /** Brings the owner in line with the tree: with the root Inactive, the owner lets go of focus. */
    public void c() {
        if (this.c.getState() == NodeState.Inactive) {
            this.clearOwnerFocus.run();
        }
    }
}
