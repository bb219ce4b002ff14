package unnamed

/** A provider of AI requests the user has a key for: its [id] and the key, when it is kept in memory. */
class InferenceProvider(@JvmField val id: String, @JvmField val apiKey: String?) {
    companion object {
        /** The providers the app knows by id; any other is reported as "other". */
        @JvmField
        val known: List<InferenceProvider> = listOf(
            InferenceProvider("openai", null),
            InferenceProvider("anthropic", null),
            InferenceProvider("google", null),
            InferenceProvider("mistral", null),
            InferenceProvider("deepseek", null),
        )
    }
}
