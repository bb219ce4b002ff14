// Stands in for WorkManager 2.10's WorkerWrapper and its run outcomes under their minified names;
// the served work-runtime (2.9.1) runs workers through its own Java WorkerWrapper, which has none
// of these. vl7 runs one worker, rl7 is the outcome of a run (ol7 failed, ql7 stopped), sl7
// records an outcome in the work database, xl7 holds WorkerWrapper's log tag.
package unnamed

import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.await
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import java.util.concurrent.Callable
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/** Runs [worker], the worker of the stored work [spec]; [g] is the work database. */
class vl7(private val worker: ListenableWorker, @JvmField val g: WorkDatabase, @JvmField val spec: WorkSpec) {
    /** The job the worker runs under; cancelling it stops the run. */
    @JvmField
    val l: CompletableJob = Job()

    /** Runs the worker and gives its result. */
    suspend fun c(): rl7 = rl7.Finished(worker.startWork().await())
}

/** Outcome of a worker's run. */
sealed class rl7 {
    /** The worker ran to [result]. */
    class Finished(val result: ListenableWorker.Result) : rl7()
}

/** The run failed. */
class ol7 : rl7()

/** The worker was stopped with [reason], a WorkInfo stop reason. */
class ql7(val reason: Int) : rl7()

/** Records [resolution] of [wrapper]'s run in its work database; true when the work runs again. */
class sl7(private val resolution: rl7, private val wrapper: vl7) : Callable<Boolean> {
    override fun call(): Boolean {
        val dao = wrapper.g.workSpecDao()
        val id = wrapper.spec.id
        val result = when (resolution) {
            is ql7 -> {
                // A stopped worker whose work is not finished goes back to the queue.
                val state = dao.getState(id)
                if (state == null || state.isFinished) return false
                dao.setState(WorkInfo.State.ENQUEUED, id)
                dao.setStopReason(id, resolution.reason)
                dao.markWorkSpecScheduled(id, WorkSpec.SCHEDULE_NOT_REQUESTED_YET)
                return true
            }
            is ol7 -> ListenableWorker.Result.failure()
            is rl7.Finished -> resolution.result
        }
        if (result is ListenableWorker.Result.Retry) {
            dao.setState(WorkInfo.State.ENQUEUED, id)
            dao.incrementWorkSpecRunAttemptCount(id)
            return true
        }
        val state = if (result is ListenableWorker.Result.Success) WorkInfo.State.SUCCEEDED else WorkInfo.State.FAILED
        dao.setState(state, id)
        dao.setOutput(id, result.outputData)
        return false
    }
}

/** WorkerWrapper's log tag. */
object xl7 {
    @JvmField
    val a: String = Logger.tagWithPrefix("WorkerWrapper")
}
