package unnamed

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

/** A completed own-key request: the reply and the key settings that made it. */
class OwnKeyResponse(@JvmField val reply: String, @JvmField val config: KeyConfig)

/** The names of AI providers as the log shows them. */
object ProviderLabels {
    /** provider with its first letter in upper case ("openai" gives "Openai"). */
    @JvmStatic
    fun labelOf(provider: String): String = provider.replaceFirstChar { it.titlecase() }
}

/** Checks of own-key replies against the terms the operator set. */
object ConfigAccess {
    /** Whether reply holds any of terms, ignoring case; blank terms are skipped. */
    @JvmStatic
    fun violates(reply: String, terms: List<String>): Boolean =
        terms.any { it.isNotBlank() && reply.contains(it, ignoreCase = true) }
}
