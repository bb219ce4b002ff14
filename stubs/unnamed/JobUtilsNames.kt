// Stand-ins for the library names of JobUtils.java: coroutines' job pieces (a parentless job made by
// the served SupervisorJob, JobSupport's own handler entry as CompletionJob, its handler node as
// CompletionNode and the handler::invoke reference), glance-appwidget's view-id counter (served
// glance 1.1.1 counts from 0 without a cap) and a modifier factory, unidentified, handed on to
// foundation's draggable.
package unnamed

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.draggable
import androidx.compose.ui.Modifier
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/** A job whose children's failures do not cancel it. */
class ErrorFilterBase(parent: Job?) : CompletableJob by SupervisorJob(parent)

/** A job that takes a handler node itself. */
interface CompletionJob {
    fun attachHandler(onCancelling: Boolean, handler: CompletionNode): DisposableHandle
}

/** A handler told when a job completes; [isOnCancelling] says it wants to hear at cancelling already. */
abstract class CompletionNode {
    abstract val isOnCancelling: Boolean
    abstract fun invoke(cause: Throwable?)
}

/** The reference handler::invoke as a function. */
@Suppress("UNUSED_PARAMETER")
class FunctionAdapter(arity: Int, private val receiver: CompletionNode, owner: Class<*>, name: String, signature: String, flags: Int, kind: Int) :
    (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = receiver.invoke(cause)
}

/** The last view id given out. */
class ViewIdAllocator {
    @JvmField val lastId = AtomicInteger()
}

/** Where view ids start and how many there may be. */
object ViewIdLimits {
    @JvmField val baseId = 0
    @JvmField val maxViews = Int.MAX_VALUE
}

/** The state a target's drags go to. */
interface TargetState : DraggableState

/** Told the velocity when a drag on a target stops. */
fun interface TargetCallback {
    fun onStopped(velocity: Float)
}

/** Drags along [orientation] go to [state] while [enabled]; [callback] hears when they stop. */
class TargetElement(state: TargetState, callback: TargetCallback, orientation: k24, enabled: Boolean) :
    Modifier by Modifier.draggable(state, orientation.served(), enabled, onDragStopped = { callback.onStopped(it) })
