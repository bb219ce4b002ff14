// Stand-ins under made-up names for the Ktor client setup that DocumentImporter's client builds
// (Ktor is served): ConfigBundle is HttpClientConfig, EngineConfig and Engine the OkHttp engine's
// configuration and engine, ApiClient the HttpClient, PreparedRequest HttpStatement, RequestMethod
// HttpMethod, UrlProtocol URLProtocol, ParameterSet and parseQuery Ktor's parameter builders,
// RequestLogger the Logging plugin's Logger. ContentPlugin and LoggingPlugin stand for Ktor's
// ContentNegotiation and Logging plugins (not served here), made with the served plugin API;
// ClientPlugin is the served DefaultRequest.
package unnamed

import com.google.gson.Gson
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent
import io.ktor.http.contentType
import io.ktor.http.parseQueryString
import java.io.Closeable
import okhttp3.OkHttpClient

typealias ConfigBundle = HttpClientConfig<OkHttpConfig>
typealias EngineConfig = OkHttpConfig
typealias Engine = OkHttpEngine
typealias ApiClient = HttpClient
typealias PreparedRequest = HttpStatement

/** The engine's configuration block, as `engine { }` left it. */
val ConfigBundle.options: EngineConfig.() -> Unit
    get() = KtorInternals.engineBlock(this)

/** The block run on each OkHttp client builder that the engine makes. */
var EngineConfig.setup: OkHttpClient.Builder.() -> Unit
    get() = KtorInternals.builderBlock(this)
    set(value) = KtorInternals.setBuilderBlock(this, value)

/** How many OkHttp clients the engine keeps (clientCacheSize). */
var EngineConfig.limit: Int
    get() = clientCacheSize
    set(value) {
        clientCacheSize = value
    }

/** OkHttpConfig's own builder block, kind 27: no redirects followed, retries on failed connections. */
class EngineSetup(private val kind: Int) : (OkHttpClient.Builder) -> Unit {
    override fun invoke(builder: OkHttpClient.Builder) {
        builder.followRedirects(false).followSslRedirects(false).retryOnConnectionFailure(true)
    }
}

/** Closes [engine] once the client's job completes (kind 7). */
class EngineCloser(private val kind: Int, private val engine: Closeable) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = engine.close()
}

/** Ktor's Logging plugin's Logger: takes each line logged. */
fun interface RequestLogger {
    fun log(message: String)
}

object RequestMethod {
    @JvmField
    val SUBMIT = HttpMethod.Post
}

object UrlProtocol {
    /** The protocol of [scheme]; an unknown one gets port 0. */
    fun fromScheme(scheme: String) = URLProtocol.createOrDefault(scheme)
}

fun ParameterSet(size: Int) = ParametersBuilder(size)

/** The parameters of a raw query, left encoded. */
fun parseQuery(query: String) = parseQueryString(query, decode = false)

/** ContentNegotiation's configuration: the JSON writer registered, if any. */
class ContentSettings {
    var json: Gson? = null
}

object ContentPlugin {
    /** Writes a request body that is not content yet as JSON, once a JSON writer is registered. */
    @JvmField
    val key = createClientPlugin("ContentNegotiation", ::ContentSettings) {
        val json = pluginConfig.json
        transformRequestBody { request, body, _ ->
            if (json == null || body is OutgoingContent) null
            else TextContent(json.toJson(body), request.contentType() ?: ContentType.Application.Json)
        }
    }
}

/** Logging's configuration: where the lines go. */
class LoggingSettings {
    var logger: RequestLogger? = null
}

object LoggingPlugin {
    /** Logs each request's method and address and each response's status. */
    @JvmField
    val key = createClientPlugin("Logging", ::LoggingSettings) {
        val logger = pluginConfig.logger
        onRequest { request, _ -> logger?.log("REQUEST: ${request.url.buildString()} METHOD: ${request.method.value}") }
        onResponse { response -> logger?.log("RESPONSE: ${response.status}") }
    }
}

object ClientPlugin {
    @JvmField
    val key = DefaultRequest
}
