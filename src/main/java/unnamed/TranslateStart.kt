package unnamed

import android.content.Context
import com.bradania.mendeley.R
import com.bradania.mendeley.translation.LlamaTranslator
import java.util.Locale

/**
 * [text] translated into the reading translation language (the device's while none is chosen)
 * through TaskCoroutine2's routes, the on-device model where they send it there; the reader shows
 * the result, or "Failed" where nothing translated it.
 */
suspend fun translateSelection(context: Context, text: String): String {
    val target = TranslationTarget(AppSettings.readingTranslationTarget.value ?: Locale.getDefault().toLanguageTag())
    return translateOrNull(context, text, target) ?: context.getString(R.string.extract_batch_index_failed)
}

/** [text] translated into [target] through TaskCoroutine2's routes, or null where nothing translated it. */
suspend fun translateOrNull(context: Context, text: String, target: TranslationTarget): String? {
    val result = try {
        TaskCoroutine2(text, target) {
            LlamaTranslator(ModelFiles.modelFile(context)).translate(text, TranslationRequest(target.languageTag), null, null, null) { false }
        }.invoke(null)
    } catch (e: Exception) {
        if (e is kotlinx.coroutines.CancellationException) throw e
        AppLog.warn("translation", "translation failed", e.javaClass.simpleName)
        null
    }
    return when (result) {
        is Translation -> result.text
        is TranslationResult -> result.text
        else -> null
    }
}
