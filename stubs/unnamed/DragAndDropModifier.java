// Stand-in for Compose's drag-and-drop target modifier
// (androidx.compose.foundation.draganddrop.DragAndDropTargetKt.dragAndDropTarget) under a made-up
// name: a modifier, made by `new`, that takes drops for target when filter accepts the drag.
package unnamed;

import androidx.compose.foundation.draganddrop.DragAndDropTargetKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draganddrop.DragAndDropTarget;

import kotlin.jvm.functions.Function1;

/** A modifier that makes its layout a drop target. */
public final class DragAndDropModifier extends UiModifier {

    /** filter gets each DragAndDropEvent that starts and answers whether target takes part in it. */
    public DragAndDropModifier(ValueCallback filter, DragAndDropTarget target) {
        super(DragAndDropTargetKt.dragAndDropTarget(Modifier.Companion, (Function1) filter, target));
    }
}
