package unnamed

/**
 * The AI settings that DefaultAuthSettings.currentInferenceOptions reads: the chosen target and
 * whether it is on, the chosen provider and the secret alias of its key, the preferences that hold
 * the consents (a PreferenceStore), and whether the consent given is still valid.
 */
interface InferenceSettings {
    val preferences: Any

    fun target(): KeySource

    fun isEnabled(): Boolean

    fun selectedProvider(): InferenceProvider?

    /** The alias under which SecretStore keeps [provider]'s key. */
    fun keyAlias(provider: InferenceProvider): String

    /** Makes [provider] the one requests go to. */
    fun applyProvider(provider: InferenceProvider)

    /** Reads the settings again from their preferences. */
    fun reload()

    fun isConsentValid(): Boolean
}
