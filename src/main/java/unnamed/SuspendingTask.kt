package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** A source of a running task's progress values, from 0 to 1. */
class FlowSource(@JvmField val values: Flow<Float>)

/** The state of a task that [SuspendingTask] waits on: its progress. */
class TaskState(@JvmField val progress: FlowSource)

/** Suspend helpers over progress sources. */
object SuspendOps {
    /** Waits until [source] reports at least [target] (frame ContinuationState3); returns that value. */
    @JvmStatic
    suspend fun run(source: FlowSource, target: Float): Float = source.values.first { it >= target }
}

/** Waits for a task to end (frame SuspendContinuation). */
class SuspendingTask(@JvmField val state: TaskState) {
    /** Waits until the task's progress reaches 1; returns the last progress value. */
    suspend fun execute(): Float = SuspendOps.run(state.progress, 1f)
}
