/*
 * Forwards to the worker's doWork and getForegroundInfo, returning each result untyped as Any?.
 */
package unnamed

import androidx.work.CoroutineWorker

internal suspend fun WorkerDoWorkCoroutine(
    worker: CoroutineWorker,
): Any? {
    return worker.doWork()
}

internal suspend fun WorkerDoWorkCoroutineAlt(
    worker: CoroutineWorker,
): Any? {
    return worker.getForegroundInfo()
}
