package unnamed

/** One call to make, for the item with [id]. */
class CallItem(@JvmField val id: String)

/** A call sent for [item] at [sentAt] and waiting for its answer. */
class PendingCall(@JvmField val item: CallItem, @JvmField val sentAt: Long)

/** How a run ended: the calls answered and the time they took. */
class CallResult(@JvmField val answered: Int, @JvmField val elapsedMillis: Long)

/** The calls of one run, and [callback] that each answer goes to. */
class CallSession(@JvmField val items: List<CallItem>, @JvmField val callback: Invokable)

/** Answers calls. */
fun interface CallRepository {
    suspend fun answer(call: PendingCall): Any?
}

/** Runs the calls of a session through [repository], one after another. */
class CallRunner(private val repository: CallRepository) {
    /** Sends each call of [session], hands its answer to the session's callback, and counts them. */
    suspend fun run(session: CallSession): CallResult {
        val startTime = System.currentTimeMillis()
        var index = 0
        for (item in session.items) {
            session.callback.invoke(repository.answer(PendingCall(item, System.currentTimeMillis())))
            index++
        }
        return CallResult(index, System.currentTimeMillis() - startTime)
    }
}
