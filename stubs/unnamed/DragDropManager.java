// Stands in for Compose UI's drag-and-drop manager (DragAndDropManager) under a made-up name:
// interestedNodes are the nodes that took part in the current drag session, and the real manager
// is kept for the rest.
package unnamed;

import androidx.compose.ui.draganddrop.DragAndDropManager;

import java.util.LinkedHashSet;
import java.util.Set;

/** The drag-and-drop manager of a composition's owner. */
public final class DragDropManager {
    public final DragAndDropManager manager;

    /** The nodes interested in the current drag session. */
    public final Set<Object> interestedNodes = new LinkedHashSet<>();

    public DragDropManager(DragAndDropManager manager) {
        this.manager = manager;
    }
}
