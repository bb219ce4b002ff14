package unnamed

/** A request to hand on once its body has arrived: the bytes it needs first. */
class DispatchRequest(@JvmField val minBytes: Int)

/** Dispatches requests between two byte channels. */
object ChannelDispatcher {
    /**
     * Waits until [first] holds [request]'s bytes, then hands both channels to [handler]; when they
     * never arrive, [second] is cancelled with [first]'s failure and [fallback] is returned.
     */
    @JvmStatic
    suspend fun dispatch(request: DispatchRequest, first: TaskJob, second: TaskJob, handler: (TaskJob, TaskJob) -> Any?, fallback: Any?): Any? {
        if (first.await(request.minBytes)) return handler(first, second)
        second.cancel(first.failure)
        return fallback
    }
}
