// The interceptor that a client plugin adds to the receive pipeline (Ktor's SaveBody step): kind 3
// saves each response's body in memory and passes the saved response on.
package unnamed

import io.ktor.client.call.save
import io.ktor.client.statement.HttpResponse
import io.ktor.util.pipeline.PipelineContext
import kotlin.coroutines.Continuation

/** Runs the step of [kind] for each response in the phase it intercepts. */
class ReceiveInterceptor(
    @JvmField val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (PipelineContext<HttpResponse, Unit>, HttpResponse) -> Unit {
    override suspend fun invoke(context: PipelineContext<HttpResponse, Unit>, response: HttpResponse) {
        when (kind) {
            3 -> context.proceedWith(response.call.save().response)
            else -> throw IllegalStateException("no interceptor of kind $kind")
        }
    }
}
