/*
 * Picks a job by caseIndex: 1 reads the catalog host once and loads from it, while any index other
 * than 0 and 1 runs pending startup tasks.
 */
package unnamed

import kotlinx.coroutines.withContext

class WorkerContinuation2(
    private val caseIndex: Int
) {
    suspend fun run(): Any? {
        return when (caseIndex) {
            0 -> throw NullPointerException()
            1 -> {
                val host = CatalogState.host.value
                withContext(az0.j, CatalogLoadTask(host, null, 10))
            }
            else -> {
                StartupTasks.runPending()
                Unit
            }
        }
    }
}
