// Stand-in for the pointer-input scope (androidx.compose.ui.input.pointer.PointerInputScope) under its short name: awaits events of the real scope and keeps a SwipeConfig's pointer count.
package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputScope as ComposePointerInputScope

/** The pointer input of one node; [config] counts the pointers down in the last event it gave. */
class PointerInputScope(@JvmField val pointer: ComposePointerInputScope, @JvmField val config: SwipeConfig) {
    /** The next pointer event, in [pass]. */
    suspend fun awaitBatch(pass: EventPass): PointerEvent {
        val event = pointer.awaitPointerEventScope { awaitPointerEvent(pass) }
        config.pointerCount = event.changes.count { it.pressed }
        return event
    }
}
