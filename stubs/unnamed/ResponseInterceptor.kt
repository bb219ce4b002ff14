// The interceptor that a response hook adds to the send pipeline: kind 10 hands the request and
// the content in the Receive phase to the hook's PluginCallback.
package unnamed

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.pipeline.PipelineContext
import kotlin.coroutines.Continuation

/** Runs [handler] for each request in the pipeline phase it intercepts. */
class ResponseInterceptor(
    @JvmField val handler: PluginCallback,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (PipelineContext<Any, HttpRequestBuilder>, Any) -> Unit {
    override suspend fun invoke(context: PipelineContext<Any, HttpRequestBuilder>, subject: Any) {
        handler.onSend(context.context, subject)
    }
}
