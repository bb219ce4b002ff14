package unnamed

import com.bradania.mendeley.translation.LlamaRuntime
import com.bradania.mendeley.translation.LlamaTranslator

/** An open session of the local text model: the native handles of the loaded model and of its context. */
class TextGenerationSession(
    @JvmField val model: Long,
    @JvmField val context: Long,
) {
    /** A generated answer: its [text] and the number of [tokens] it took. */
    class Generation(@JvmField val text: String, @JvmField val tokens: Int)

    /**
     * The model's answer to [prompt], [systemPrompt] (when given) going before it. Each piece of
     * the answer goes to [onToken] as it comes; generation stops after [maxTokens] tokens, at the
     * model's end of answer, or as soon as [isCancelled] answers true. Throws
     * LlamaTranslator.PromptTooLong when the prompt does not fit the context, and
     * LlamaTranslator.Failure when the model can't read it.
     */
    @JvmOverloads
    fun generate(
        prompt: String,
        systemPrompt: String?,
        onToken: ((String) -> Unit)?,
        isCancelled: () -> Boolean,
        maxTokens: Int = DEFAULT_MAX_TOKENS,
    ): Generation {
        val full = if (systemPrompt.isNullOrBlank()) prompt else "$systemPrompt\n\n$prompt"
        val read = LlamaRuntime.evalPrompt(context, full)
        if (read == -2) throw LlamaTranslator.PromptTooLong("the prompt does not fit the model's context")
        if (read < 0) throw LlamaTranslator.Failure("the model could not read the prompt")
        val text = StringBuilder()
        var tokens = 0
        while (tokens < maxTokens && !isCancelled()) {
            val piece = LlamaRuntime.nextToken(context) ?: break
            text.append(piece)
            onToken?.invoke(piece)
            tokens++
        }
        return Generation(text.toString(), tokens)
    }

    /** Frees the context, then the model. */
    fun close() {
        LlamaRuntime.contextFree(context)
        LlamaRuntime.modelFree(model)
    }

    companion object {
        /** The longest answer generate makes when no limit is given. */
        const val DEFAULT_MAX_TOKENS = 512
    }
}
