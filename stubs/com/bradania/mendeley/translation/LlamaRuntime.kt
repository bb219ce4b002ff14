// Stand-in for the llama runtime (the native llama.cpp library "sample_llama" and its JNI
// binding), which no registry here serves. No native library is loaded: isAvailable is false, no
// model loads (handle 0) and no context is made (handle 0).
package com.bradania.mendeley.translation

/** The native llama runtime: model and context handles are native pointers, 0 meaning failure. */
object LlamaRuntime {
    /** Whether the native library could be loaded. */
    @JvmField
    val isAvailable: Boolean = false

    @JvmStatic
    fun backendInit() {
    }

    /** The handle of the model loaded from path, 0 when it could not be loaded. */
    @JvmStatic
    fun loadModel(path: String): Long = 0L

    /** The handle of a new context on model running threads threads, 0 when none could be made. */
    @JvmStatic
    fun newContext(model: Long, threads: Int): Long = 0L

    @JvmStatic
    fun modelFree(model: Long) {
    }

    @JvmStatic
    fun contextFree(context: Long) {
    }

    /**
     * Reads [prompt] into [context]: the number of its tokens, -2 when it does not fit the context,
     * -1 when it could not be read (always here: no context exists).
     */
    @JvmStatic
    fun evalPrompt(context: Long, prompt: String): Int = -1

    /** The text of the next token sampled in [context], null at the end of the answer (always here). */
    @JvmStatic
    fun nextToken(context: Long): String? = null
}
