package unnamed

/**
 * One handler in a chain of result handlers (frame ContinuationState): a batch of results goes to
 * its [sink], then to each following handler's ([next]) in turn.
 */
class ContinuationResultHandler(
    private val next: ContinuationResultHandler?,
    private val sink: suspend (List<*>, Boolean, Boolean, Boolean) -> Unit,
) {
    /**
     * Hands [results] to this handler's sink and then to the following ones, with whether they
     * are the first batch ([started]), come after a resume ([resumed]) and are the last ([finished]).
     */
    suspend fun handle(results: List<*>, started: Boolean, resumed: Boolean, finished: Boolean) {
        var handler: ContinuationResultHandler? = this
        while (handler != null) {
            handler.sink(results, started, resumed, finished)
            handler = handler.next
        }
    }
}
