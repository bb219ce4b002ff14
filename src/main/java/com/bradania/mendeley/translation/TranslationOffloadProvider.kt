package com.bradania.mendeley.translation

/** Translates on another machine (the paired companion PC) in place of this device. */
interface TranslationOffloadProvider {
    /** The PC declined the text; the request is not tried elsewhere. */
    class Declined(message: String) : Exception(message)

    /** Whether the provider can take a request now. */
    fun isAvailable(): Boolean

    /** [text] translated into [target] (a language tag), keeping to [glossary] when given. */
    suspend fun translate(text: String, target: String, glossary: String?): String
}
