// Stand-in for Compose UI's DragAndDropNode under a made-up name: the modifier node that may take
// part in a drag and drop session. At a session's start its targetFactory gives the target for that
// session (or null to stay out); the session's events are then handed on to that target.
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.node.TraversableNode

/** A node that gets drag and drop events through the target [targetFactory] makes. */
class DragTargetNode(@JvmField val targetFactory: DrawFunction?) : Modifier.Node(), TraversableNode, DropTarget {
    /** True while the node is attached to a layout; a detached node takes no part in sessions. */
    @JvmField
    var isActive: Boolean = false

    /** The target of the running session; null outside a session or when the node stays out. */
    @JvmField
    var currentTarget: DropTarget? = null

    override val traverseKey: Any get() = DragTargetNode

    override fun onAttach() {
        isActive = true
    }

    override fun onDetach() {
        isActive = false
        currentTarget = null
    }

    override fun onDrop(event: DragAndDropEvent): Boolean = currentTarget?.onDrop(event) ?: false

    override fun onStarted(event: DragAndDropEvent) {
        currentTarget?.onStarted(event)
    }

    override fun onEntered(event: DragAndDropEvent) {
        currentTarget?.onEntered(event)
    }

    override fun onMoved(event: DragAndDropEvent) {
        currentTarget?.onMoved(event)
    }

    override fun onExited(event: DragAndDropEvent) {
        currentTarget?.onExited(event)
    }

    override fun onChanged(event: DragAndDropEvent) {
        currentTarget?.onChanged(event)
    }

    /** Ends the session: the target hears of it and is let go. */
    override fun onEnded(event: DragAndDropEvent) {
        currentTarget?.onEnded(event)
        currentTarget = null
    }

    /** The key under which these nodes find each other in a traversal. */
    companion object
}
