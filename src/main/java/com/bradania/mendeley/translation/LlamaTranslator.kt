package com.bradania.mendeley.translation

/** Translation with the local llama model; Failure is raised when the model can't be loaded or run. */
class LlamaTranslator private constructor() {
    /** The local model could not be loaded or could not run. */
    class Failure(message: String) : Exception(message)

    /** The prompt is longer than the model's context allows. */
    class PromptTooLong(message: String) : Exception(message)
}
