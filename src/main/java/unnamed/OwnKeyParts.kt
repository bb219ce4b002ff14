package unnamed

import com.bradania.mendeley.ai.OwnKeyClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/** Why the provider of an own-key request did not complete it. */
enum class FailureCode {
    /** The provider refused to answer. */
    REFUSED
}

/** Sends one completion request with the user's own key. */
interface OwnKeyRequester {
    /** The provider's reply to input under instructions, after the earlier turns in history. */
    suspend fun complete(config: KeyConfig, instructions: String, input: String, maxTokens: Int, history: List<*>): String
}

/**
 * Sends own-key requests to the AI endpoint of the setting "aiServerUrl": `POST /v1/complete` with
 * the key as a bearer token; the answer's "text" is the reply, 401 or 403 is the provider's refusal.
 */
object HttpOwnKeyRequester : OwnKeyRequester {
    override suspend fun complete(config: KeyConfig, instructions: String, input: String, maxTokens: Int, history: List<*>): String =
        postWithKey(AppSettings.aiServerUrl() + "/v1/complete", config, JSONObject().put("instructions", instructions)
            .put("input", input).put("max_tokens", maxTokens).put("history", JSONArray(history)))
}

/**
 * Posts [body] with [config]'s provider and model to [url], the key as a bearer token; the answer's
 * "text" is the reply, 401 or 403 is the provider's refusal (OwnKeyClient.Failure REFUSED).
 */
suspend fun postWithKey(url: String, config: KeyConfig, body: JSONObject): String = withContext(Dispatchers.IO) {
    val http = URL(url).openConnection() as HttpURLConnection
    try {
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        http.setRequestProperty("Authorization", "Bearer " + config.keyData)
        body.put("provider", config.provider).put("model", config.model)
        http.outputStream.use { it.write(body.toString().toByteArray()) }
        if (http.responseCode == 401 || http.responseCode == 403) throw OwnKeyClient.Failure(FailureCode.REFUSED)
        JSONObject(http.inputStream.bufferedReader().readText()).getString("text")
    } finally {
        http.disconnect()
    }
}

/** A completed own-key request: the reply and the key settings that made it. */
class OwnKeyResponse(@JvmField val reply: String, @JvmField val config: KeyConfig)

/** The names of AI providers as the log shows them. */
object ProviderLabels {
    /** provider with its first letter in upper case ("openai" gives "Openai"); "" for none set. */
    @JvmStatic
    fun labelOf(provider: String?): String = provider?.replaceFirstChar { it.titlecase() }.orEmpty()
}

/** Checks of own-key replies against the terms the operator set. */
object ConfigAccess {
    /** Whether reply holds any of terms, ignoring case; blank terms are skipped. */
    @JvmStatic
    fun violates(reply: String, terms: List<String>): Boolean =
        terms.any { it.isNotBlank() && reply.contains(it, ignoreCase = true) }
}
