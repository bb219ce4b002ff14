package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that runs one of the two [PendingWorkRunner] steps:
 * [PendingWorkRunner.runPrimary] for mode 0, [PendingWorkRunner.runSecondary] otherwise.
 */
class StreamSuspendTask(
    private val owner: PendingWorkRunner,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Any mode other than 0, negative values included, runs the secondary step; the scope argument
     * is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == 0) {
            owner.runPrimary()
        } else {
            owner.runSecondary()
        }
    }
}
