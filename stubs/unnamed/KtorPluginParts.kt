// Stand-ins under made-up names for a Ktor client plugin's installation (Ktor is served; these
// hook the real HttpClient's pipelines): PluginInstaller is the plugin's HttpClientPlugin
// install step, PluginInstance the prepared plugin, InstalledPlugin the plugin's handlers,
// InterceptPhases the phases it hooks, PluginInterceptor the interceptor lambda.
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.request.HttpSendPipeline
import io.ktor.util.pipeline.PipelineContext
import io.ktor.util.pipeline.PipelinePhase
import kotlin.coroutines.Continuation

/** Puts a prepared plugin into a client. */
interface PluginInstaller {
    fun install(e: HttpClient, xi: PluginInstance)
}

/** A plugin prepared from its configuration, ready to install. */
interface PluginInstance

/** A plugin's handlers for requests on their way into the client and out to the engine. */
interface InstalledPlugin : PluginInstance {
    suspend fun onRequest(context: PipelineContext<Any, HttpRequestBuilder>, subject: Any)

    suspend fun onSend(context: PipelineContext<Any, HttpRequestBuilder>, subject: Any)
}

/** The pipeline phases a plugin hooks. */
object InterceptPhases {
    @JvmField
    val requestPhase: PipelinePhase = HttpRequestPipeline.State

    @JvmField
    val sendPhase: PipelinePhase = HttpSendPipeline.State
}

/**
 * The interceptor that hands each request to an installed plugin: kind 5 to its request handler
 * (request pipeline), kind 6 to its send handler (send pipeline).
 */
class PluginInterceptor(
    private val plugin: InstalledPlugin,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (PipelineContext<Any, HttpRequestBuilder>, Any) -> Unit {

    override suspend fun invoke(context: PipelineContext<Any, HttpRequestBuilder>, subject: Any) {
        when (kind) {
            5 -> plugin.onRequest(context, subject)
            else -> plugin.onSend(context, subject)
        }
    }
}
