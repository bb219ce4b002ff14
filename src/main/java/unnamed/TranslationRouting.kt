package unnamed

import android.os.Build
import android.view.translation.TranslationRequest as SystemRequest
import android.view.translation.TranslationRequestValue
import android.view.translation.TranslationSpec
import android.view.translation.Translator
import com.bradania.mendeley.ai.OwnKeyGate
import com.bradania.mendeley.translation.TranslationOffloadProvider
import java.util.Locale
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/** The language a text is translated into: its base [language] ("de") and full [languageTag]. */
class TranslationTarget(val languageTag: String) {
    val language: String = Locale.forLanguageTag(languageTag).language
}

/** A translation and what made it. */
data class Translation(val text: String, val source: TranslationSource)

/** What translated a text. */
enum class TranslationSource { OWN_KEY, PC, SYSTEM }

/** Which engine a language pair goes to: the on-device model, the system's translator, or none. */
enum class TranslationRoute { ON_DEVICE, SYSTEM, UNSUPPORTED }

/** Guesses the language a text is in (English when nothing tells). */
object LanguageGuesser {
    fun guess(text: String): String = TextDetectionKt.detectLanguage(text, "en") ?: "en"
}

/** Picks the engine for a language pair. */
object TranslationRouting {
    /** Whether the on-device model handles both languages. */
    fun supportsOnDevice(target: TranslationTarget, source: String): Boolean =
        LanguageSupport.hasOnDeviceModel(source) && LanguageSupport.hasOnDeviceModel(target.language)

    /** The on-device model where it handles the pair, else the system's translator with its pack installed. */
    fun route(target: TranslationTarget, source: String, flags: Int): TranslationRoute = when {
        supportsOnDevice(target, source) -> TranslationRoute.ON_DEVICE
        LanguagePacks.stateOf(target.languageTag, source) == LanguagePackState.INSTALLED -> TranslationRoute.SYSTEM
        else -> TranslationRoute.UNSUPPORTED
    }
}

/** Checks a translation's text against its source. */
object TranslationCheck {
    /** Why [translated] is no translation of [text] into [target], or null when it is one. */
    fun problem(text: String, translated: String, target: String): String? {
        if (translated.equals(text.trim(), ignoreCase = true)) return "unchanged"
        val detected = LanguageProbe.explicitLanguage(translated) ?: return null
        return if (LanguageSupport.isSameLanguage(detected, target)) null else "wrong language"
    }
}

/** Translation with the user's own key: [account] holds the own-key settings, [service] sends the text. */
object CloudTranslation {
    val account: DocumentSessionHandler? get() = PageRegistry.current
    val service = Service

    /** The translation server the own key is sent to ("translationServerUrl"). */
    object Service {
        /** [text] in [target] (a language tag); OwnKeyGate.Failure while no key with consent is stored. */
        suspend fun translate(text: String, target: String, glossary: String?): String {
            val config = account?.buildInferenceConfig() ?: throw OwnKeyGate.Failure(ReadyState.NOT_READY)
            val body = JSONObject().put("text", text).put("target", target)
            if (glossary != null) body.put("glossary", glossary)
            return postWithKey(AppSettings.translationServerUrl() + "/v1/translate", config, body)
        }
    }
}

/** The provider that takes translations off this device; null while none is paired for it. */
object TranslationOffload {
    @Volatile
    var provider: TranslationOffloadProvider? = null
}

/** The system's on-device translation service (API 31 and later). */
object SystemTranslation {
    /** The system's translator, or null before API 31 or without the service. */
    val translator: SystemTranslator?
        get() {
            val context = ReadingModeExporter.appContext ?: return null
            if (Build.VERSION.SDK_INT < 31) return null
            return context.getSystemService(android.view.translation.TranslationManager::class.java)?.let { SystemTranslator(context, it) }
        }
}

/** Translates through the system's service; a language pair is retained for the calls between retain and release. */
class SystemTranslator(private val context: android.content.Context, private val manager: android.view.translation.TranslationManager) {
    private val open = HashMap<String, Translator>()

    /** Opens the system's translator for the pair. */
    suspend fun retain(source: String, target: String) {
        val translator = suspendCancellableCoroutine<Translator?> { cont ->
            manager.createOnDeviceTranslator(
                android.view.translation.TranslationContext.Builder(
                    TranslationSpec(android.icu.util.ULocale.forLanguageTag(source), TranslationSpec.DATA_FORMAT_TEXT),
                    TranslationSpec(android.icu.util.ULocale.forLanguageTag(target), TranslationSpec.DATA_FORMAT_TEXT)
                ).build(),
                context.mainExecutor
            ) { cont.resume(it) { } }
        } ?: throw IllegalStateException("no system translator for $source-$target")
        open["$source-$target"] = translator
    }

    /** Each of [texts] translated, in order. */
    suspend fun translate(texts: List<String>, source: String, target: String): List<String> {
        val translator = open["$source-$target"] ?: throw IllegalStateException("pair not retained")
        val request = SystemRequest.Builder().setTranslationRequestValues(texts.map { TranslationRequestValue.forText(it) }).build()
        return suspendCancellableCoroutine { cont ->
            translator.translate(request, null, context.mainExecutor) { response ->
                val values = response.translationResponseValues
                cont.resume(texts.indices.map { values.get(it)?.text?.toString() ?: "" }) { }
            }
        }
    }

    /** Closes the pair's translator. */
    fun release(source: String, target: String) {
        open.remove("$source-$target")?.destroy()
    }
}
