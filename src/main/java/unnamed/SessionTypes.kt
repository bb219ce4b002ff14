package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Where a session's data comes from. */
interface SessionSource

/** A session's source with the [opener] that opens sessions on it. */
class SessionContext(val source: SessionSource, val opener: SessionOpener)

/** Opens a store session. */
fun interface SessionOpener {
    suspend fun open(session: StoreSession): OpenedSession
}

/** What an opener gave: [contents] is what the steps work on. */
fun interface OpenedSession {
    fun contents(): Any?
}

/** A session on a store; work started in it runs under [job]. */
class StoreSession(var job: Job)

/** The owner of sessions, whose [scope] ends the work of its sessions when it ends. */
class SessionOwner(val scope: CoroutineScope)

/** Runs each of [steps] (a suspend (Any?) -> Unit) on [contents], in order. */
@Suppress("UNCHECKED_CAST")
internal suspend fun runSteps(steps: List<Any?>, contents: Any?) {
    for (step in steps) (step as suspend (Any?) -> Unit)(contents)
}
