package unnamed

import kotlinx.coroutines.Job

/** Opens the session through the context's opener and runs [steps] on what was opened. */
internal fun openSessionStep(
    steps: List<Any?>,
): suspend (SessionContext, StoreSession) -> OpenedSession = { context, session ->
    val opened = context.opener.open(session)
    runSteps(steps, opened.contents())
    opened
}

/**
 * Runs the block under a new job, child of the session's current job and tied to the job of
 * [owner]'s scope.
 */
internal fun childJobStep(
    owner: SessionOwner,
): suspend (StoreSession, suspend () -> Unit) -> Unit = { session, block ->
    val job = Job(session.job)
    val parentJob = owner.scope.coroutineContext[Job]!!
    val handle = parentJob.invokeOnCompletion { job.cancel() }
    job.invokeOnCompletion { handle.dispose() }
    val previousJob = session.job
    try {
        // Work started inside the block is placed under the child job while it runs.
        session.job = job
        block()
    } catch (e: Throwable) {
        job.completeExceptionally(e)
        throw e
    } finally {
        // If completeExceptionally already ran, this complete has no effect and the failure is
        // kept.
        job.complete()
        session.job = previousJob
    }
}

/** Runs [block] with a context built from the source and [config]'s opener. */
internal fun <R> contextStep(
    block: suspend (SessionContext, StoreSession) -> R,
    config: SessionConfig,
): suspend (SessionSource, StoreSession) -> R = { source, session ->
    block(SessionContext(source, config.opener), session)
}
