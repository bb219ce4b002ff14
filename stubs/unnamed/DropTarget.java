// Stand-in for androidx.compose.ui.draganddrop.DragAndDropTarget under a made-up name: what a node
// that takes part in a drag and drop session hands the session's events to.
package unnamed;

import androidx.compose.ui.draganddrop.DragAndDropTarget;

/** A real DragAndDropTarget, under the name the Java code casts to. */
public interface DropTarget extends DragAndDropTarget {
}
