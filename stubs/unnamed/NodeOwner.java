// Stands in for androidx.compose.ui.node.Owner under a made-up name: the view that owns a layout
// tree. An owner that is an Android view (the AndroidComposeView) is a ComposeHostView.
package unnamed;

import android.view.View;

import androidx.compose.ui.node.Owner;

/** The owner of a layout tree. */
public class NodeOwner {
    public final Owner owner;

    protected NodeOwner(Owner owner) {
        this.owner = owner;
    }

    /** The owner as the code sees it, or null for none. */
    public static NodeOwner of(Owner owner) {
        if (owner == null) {
            return null;
        }
        return owner instanceof View ? new ComposeHostView(owner) : new NodeOwner(owner);
    }
}
