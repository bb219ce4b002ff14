// Stand-in for a Ktor client hook's handler under a made-up name: it is called with the request
// and the content that goes out in the send pipeline's Receive phase.
package unnamed

import io.ktor.client.request.HttpRequestBuilder

/** A hook handler called with the request and its outgoing content. */
fun interface PluginCallback : PluginHandler {
    suspend fun onSend(request: HttpRequestBuilder, content: Any)
}
