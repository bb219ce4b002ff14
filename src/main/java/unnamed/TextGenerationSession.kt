package unnamed

import com.bradania.mendeley.translation.LlamaRuntime

/** An open session of the local text model: the native handles of the loaded model and of its context. */
class TextGenerationSession(
    @JvmField val model: Long,
    @JvmField val context: Long,
) {
    /** Frees the context, then the model. */
    fun close() {
        LlamaRuntime.contextFree(context)
        LlamaRuntime.modelFree(model)
    }
}
