// Stands in for a later ui's AndroidComposeView under its minified name: the state its runnables
// read (out-of-frame callbacks, the hover-exit flag and the last motion event), around the served
// owner view (an Owner), which dispatches the event and holds the layout tree.
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;

/** The owner view of a composition. */
public final class sd {
    public final Owner view;
    /** Callbacks to run outside a frame, last first. */
    public final ps p = new ps();
    /** Set while a hover exit waits to be sent. */
    public boolean E0;
    /** The last motion event. */
    public MotionEvent u0;

    public sd(Owner view) {
        this.view = view;
    }

    public LayoutNode getRoot() {
        return view.getRoot();
    }

    /** Sends event to the composition's pointer input. */
    public void G(MotionEvent event) {
        ((View) view).dispatchGenericMotionEvent(event);
    }

    /** Invalidates the layers of node and of all its descendants. */
    public static void i(LayoutNode node) {
        node.invalidateLayers$ui_release();
        for (LayoutNode child : node.getChildren$ui_release()) {
            i(child);
        }
    }
}
