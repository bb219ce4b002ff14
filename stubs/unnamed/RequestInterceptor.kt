// The interceptor that a request hook adds to the send pipeline: kind 2 hands the request and its
// outgoing content to the hook's handler, a suspend (HttpRequestBuilder, OutgoingContent) -> Unit.
package unnamed

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.content.OutgoingContent
import io.ktor.util.pipeline.PipelineContext
import kotlin.coroutines.Continuation

/** Runs [handler] for each request in the pipeline phase it intercepts. */
class RequestInterceptor(
    @JvmField val handler: Function3<*, *, *, *>,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (PipelineContext<Any, HttpRequestBuilder>, Any) -> Unit {
    override suspend fun invoke(context: PipelineContext<Any, HttpRequestBuilder>, subject: Any) {
        @Suppress("UNCHECKED_CAST")
        val body = handler as suspend (HttpRequestBuilder, OutgoingContent) -> Unit
        body(context.context, subject as OutgoingContent)
    }
}
