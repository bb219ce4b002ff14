/*
 * Runs worker.c() on worker.l's context and turns the outcome into an rl7: a stop gives ql7 with
 * its reason, cancellation gives ol7, and any other Throwable goes to v63.f().e and then gives
 * ol7. The result then goes to worker.g.runInTransaction inside sl7.
 */
package unnamed

import androidx.work.impl.WorkerStoppedException
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class WorkerRunCoroutine(private val worker: vl7) {
    suspend fun runWork(): Any {
        val resolution: rl7 = try {
            withContext(worker.l) { worker.c() }
        } catch (e: WorkerStoppedException) {
            ql7(e.reason)
        } catch (e: CancellationException) {
            ol7()
        } catch (throwable: Throwable) {
            v63.f().e(xl7.a, throwable, "Unexpected error in WorkerWrapper")
            ol7()
        }
        return worker.g.runInTransaction(sl7(resolution, worker))
    }
}
