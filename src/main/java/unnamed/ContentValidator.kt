package unnamed

import android.content.Context

/** Decides whether the text read out of a PDF is content worth adding. */
object ContentValidator {
    /** True when [text] holds more than white space; [context] is not used. */
    @JvmStatic
    fun isValid(context: Context, text: String): Boolean = text.isNotBlank()
}
