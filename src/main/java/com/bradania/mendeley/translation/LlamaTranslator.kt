package com.bradania.mendeley.translation

import java.io.File
import java.util.Locale
import unnamed.ModelFiles
import unnamed.PaperTools
import unnamed.TranslationRequest
import unnamed.TranslationResult

/** Translation with the local llama model; Failure is raised when the model can't be loaded or run. */
class LlamaTranslator(private val model: File) {
    /** The local model could not be loaded or could not run. */
    class Failure(message: String) : Exception(message)

    /** The prompt is longer than the model's context allows. */
    class PromptTooLong(message: String) : Exception(message)

    /**
     * [text] translated into [target] by the model (from [source] when given, keeping to [glossary]
     * when given). Each token goes to [onToken] as it comes; [isCancelled] stops the answer early.
     * Throws Failure when the model can't be loaded or run.
     */
    fun translate(
        text: String,
        target: TranslationRequest,
        source: TranslationRequest?,
        glossary: String?,
        onToken: ((Any?) -> Any?)?,
        isCancelled: () -> Boolean,
    ): TranslationResult {
        val start = System.nanoTime()
        val session = PaperTools.loadLlamaSession(model.path, 12, ModelFiles.defaults().modelName)
        try {
            val prompt = buildString {
                append("Translate the following text")
                if (source != null) append(" from ").append(languageName(source))
                append(" into ").append(languageName(target)).append(". Answer with the translation only.")
                if (!glossary.isNullOrBlank()) append("\nKeep to these terms:\n").append(glossary)
                append("\n\n").append(text)
            }
            var firstToken = -1L
            val answer = session.generate(prompt, null, { piece ->
                if (firstToken < 0) firstToken = System.nanoTime()
                onToken?.invoke(piece)
            }, isCancelled)
            val firstSeconds = if (firstToken < 0) 0.0 else (firstToken - start) / 1.0E9
            return TranslationResult(answer.text.trim(), firstSeconds, answer.tokens)
        } finally {
            session.close()
        }
    }

    private fun languageName(language: TranslationRequest): String =
        Locale.forLanguageTag(language.language).getDisplayLanguage(Locale.ENGLISH)
}
