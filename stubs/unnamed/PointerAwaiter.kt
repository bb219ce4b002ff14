// Stand-in for awaitFirstDown (androidx.compose.foundation.gestures) under a made-up name.
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerInputChange

/** Waits for the first pointer down. */
object PointerAwaiter {
    /** The change of the first pointer to go down in [scope]; [requireUnconsumed] as awaitFirstDown takes it. */
    suspend fun await(scope: PointerInputScope, requireUnconsumed: Boolean): PointerInputChange =
        scope.pointer.awaitPointerEventScope {
            val down = awaitFirstDown(requireUnconsumed)
            scope.config.pointerCount = currentEvent.changes.count { it.pressed }
            down
        }
}
