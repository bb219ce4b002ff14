// Stand-in for androidx.compose.ui.draganddrop.DragAndDropEvent under a made-up name. The real
// event is final, so this wraps it.
package unnamed;

import androidx.compose.ui.draganddrop.DragAndDropEvent;

/** One event of a drag and drop session; event is the real one. */
public final class DropEvent {
    public final DragAndDropEvent event;

    public DropEvent(DragAndDropEvent event) {
        this.event = event;
    }
}
