package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A step that a [SyncController2] launches, by kind. Kind 20 looks up [first], a
 * [ReferenceContext], for [second], the controller: against the saved library that the
 * controller's onStop fetches, then online while its connectivity check allows, with the
 * [ReferenceOptions] that its onStart gives; the controller then holds the lookup and hands it to
 * its dispatcher.
 */
class TaskCoroutine(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Continuation<Any?>, Any?> {

    /** Runs the step in the scope it was launched in. */
    override fun invoke(scope: Any?, completion: Continuation<Any?>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun run() {
        if (kind != 20) throw IllegalStateException("no task of kind $kind")
        val controller = second as SyncController2
        val lookup = CitationLookup(
            first as ReferenceContext,
            null,
            controller.onStart.invoke() as ReferenceOptions,
            controller.onStop,
            controller.repository,
        )
        lookup.searchBest()
        controller.setState(SyncTaskState(lookup))
        controller.dispatcher.invoke(lookup)
    }
}
