package unnamed

import com.bradania.mendeley.ai.OwnKeyGate

/** A model that answers prompts, as the AI features use it. */
interface TextGenerator {
    /** The name of the model's provider, as the log shows it. */
    val providerName: String

    /** The model's answer to [userInput] under the instructions [systemPrompt]. */
    suspend fun generate(systemPrompt: String, userInput: String): String
}

/** The provider of the user's own AI key, as the own-key settings of [session] hold it. */
class KeyProvider(private val session: DocumentSessionHandler) {
    /** The provider of the stored key, named as the log names it; "" while no key is stored. */
    fun displayName(): String =
        session.getOwnKeyConfig()?.provider?.let { ProviderLabels.labelOf(it) } ?: ""
}

/** Makes the own-key requests that [generateText] sends, through the app's own-key client. */
class GenerationCallFactory {
    /** The own-key client: its settings and its requester; null before the app has started. */
    fun client(): ProxyClient? = HostBridge.proxyClient
}

/** A generated answer: its [text], and the key settings that made it. */
class GeneratedText(@JvmField val text: String, @JvmField val config: KeyConfig)

/**
 * Sends [userInput] under [systemPrompt] as an own-key request through [calls], past the checks of
 * [TaskVariant.fetchWithDefaults]. Throws [OwnKeyGate.Failure] NOT_READY while there is no
 * requester, key or consent, and DECLINED when the provider or the operator's terms refuse.
 */
suspend fun generateText(
    systemPrompt: String,
    userInput: String,
    @Suppress("UNUSED_PARAMETER") model: ValueHolder,
    calls: GenerationCallFactory,
): GeneratedText {
    val client = calls.client()
    val requester = client?.requester ?: throw OwnKeyGate.Failure(ReadyState.NOT_READY)
    val response = TaskVariant.fetchWithDefaults(systemPrompt, userInput, client.settings, requester, 4)
    return GeneratedText(response.reply, response.config)
}
