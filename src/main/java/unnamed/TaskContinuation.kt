/*
 * Suspending wrapper whose `invoke` runs the held `TaskRunner` once.
 */
package unnamed

class TaskContinuation(private val kind: Int, private val task: TaskRunner) {
    suspend fun invoke() {
        task.run()
    }
}
