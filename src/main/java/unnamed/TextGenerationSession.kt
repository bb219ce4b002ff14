package unnamed

/** An open session of the local text model: the native handles of the loaded model and of its context. */
class TextGenerationSession(
    @JvmField val model: Long,
    @JvmField val context: Long,
)
