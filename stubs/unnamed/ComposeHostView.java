// Stands in for androidx.compose.ui.platform.AndroidComposeView under a made-up name: the view
// holding a composition, with the handler of its embedded Android views and its drag-and-drop
// manager, read from the real view. The handler's getter is internal to Compose UI, so it is
// called by name.
package unnamed;

import android.view.View;

import androidx.compose.ui.node.Owner;

/** The Android view that owns a composition's layout tree. */
public final class ComposeHostView extends NodeOwner {
    public final View view;

    public ComposeHostView(Owner owner) {
        super(owner);
        this.view = (View) owner;
    }

    /** The view group holding the composition's embedded Android views. */
    public Object getAndroidViewsHandler$ui() {
        try {
            return view.getClass().getMethod("getAndroidViewsHandler$ui_release").invoke(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The drag-and-drop manager, as the code's DragDropManager. */
    public Object getDragAndDropManager_2() {
        return new DragDropManager(owner.getDragAndDropManager());
    }
}
