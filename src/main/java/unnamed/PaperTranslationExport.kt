package unnamed

import android.content.Context
import android.os.Environment
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import com.bradania.mendeley.R
import java.io.File
import java.util.Locale
import kotlin.coroutines.Continuation
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A paper's translation written as Markdown ([buildExport]); [parts] are the lines of the last
 * export, which [StructuredTextRenderer.compose] shows.
 */
class PaperTranslationExport {
    @JvmField val parts = mutableStateListOf<String>()

    /**
     * Translates [items], the paper's passages in [source] (a language tag), into [locale] with
     * [transform] ([BlockOwner.execute], progress to [cursor]), then writes "[name]-tag.md" into
     * [path] (the app's files folder where it is null): the title, the languages, [label] (what
     * translated it), how many passages stayed untranslated, and each passage, its source text
     * where untranslated. Returns the file.
     */
    suspend fun buildExport(context: Context, name: String, label: String, source: String, path: File?, items: List<String>, locale: Locale, transform: dw1, cursor: uk6?): File {
        val code = locale.toLanguageTag()
        val sink = ResultSink()
        BlockOwner(items).execute(TranslationRequest(code), sink, cursor, transform)
        val entries = items.indices.map { sink.texts["$code:$it"] }
        val settings = RenderSettings(context)
        val untranslated = entries.count { it == null }
        val parts = mutableListOf("# $name", settings.languages(Locale.forLanguageTag(source).displayLanguage, locale.displayLanguage), settings.engine(label))
        if (untranslated > 0) parts += settings.untranslated(untranslated, items.size)
        items.forEachIndexed { index, item -> parts += entries[index] ?: item }
        this.parts.clear()
        this.parts.addAll(parts)
        val suffix = ".md"
        return ExportWorker().execute(path, context.filesDir, context.cacheDir, TextUtils2.sanitizeFileName(name) + "-" + code, parts.joinToString("\n\n"), TransferSpec(suffix, TransferSettings.REPLACE))
    }
}

/** The export's header lines in the app's language, from the label functions that make them. */
class RenderSettings(context: Context) {
    private val languageLine = ProductLabelFunction(context, 3)
    private val untranslatedLine = ProductLabelFunction(context, 4)
    private val engineLine = ContextAction(context, 12)

    fun languages(source: String, target: String) = languageLine.invoke(source, target) as String
    fun untranslated(count: Int, total: Int) = untranslatedLine.invoke(count, total) as String
    fun engine(label: String) = engineLine.invoke(label) as String
}

/** The lines of [state]'s last export: a "# " line as a title, the others as paragraphs. */
@Composable
fun StructuredText(state: PaperTranslationExport, modifier: Modifier) {
    Column(modifier) {
        state.parts.forEach {
            val title = it.startsWith("# ")
            Text(it.removePrefix("# "), style = if (title) MaterialTheme.typography.titleLarge else MaterialTheme.typography.bodyMedium)
        }
    }
}

/**
 * Exports the paper open in [controller] translated into the reading translation language (the
 * device's while none is chosen): its pages' paragraphs go through [translateOrNull], the file
 * into the app's documents folder, and its name shows over the pages.
 */
suspend fun exportTranslation(controller: AnnotationController) {
    val context = controller.context
    val cache = controller.pdfCache ?: return
    val file = controller.documentFile ?: return
    val name = controller.documentMeta?.title ?: FileNames.nameOf(file)
    val items = paperPassages(cache)
    val target = TranslationTarget(AppSettings.readingTranslationTarget.value ?: Locale.getDefault().toLanguageTag())
    val source = LanguageGuesser.guess(items.joinToString(" ").take(2000))
    val label = PageRegistry.current?.takeIf { it.keySource() == KeySource.OWN_KEY }?.getOwnKeyConfig()?.provider ?: "on-device model"
    @Suppress("UNCHECKED_CAST")
    val transform = dw1 { text, cont -> suspend { translateOrNull(context, text as String, target) }.startCoroutineUninterceptedOrReturn(cont as Continuation<String?>) }
    val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
    val out = PaperTranslationExport().buildExport(context, name, label, source, dir, items, Locale.forLanguageTag(target.languageTag), transform, null)
    controller.showMessage(context.getString(R.string.translation_export_md_exported, out.name), false)
}

/** The paper's passages: its pages' paragraphs, trimmed, the empty ones left out. */
suspend fun paperPassages(cache: PdfPageCache): List<String> =
    (0 until cache.getPageCount()).flatMap { cache.getPageText(it).split(Regex("\\n\\s*\\n")) }.map { it.trim() }.filter { it.isNotEmpty() }

/**
 * Shares the translations of the paper open in [controller] through [TranslationShareSync]: its
 * passages (unit keys are their indexes) with what [translateOrNull] makes of them are the local
 * plan, the document's translation files for the target language on the reference server the
 * share. The outcome shows over the pages.
 */
suspend fun shareTranslations(controller: AnnotationController) {
    val context = controller.context
    val cache = controller.pdfCache ?: return
    val file = controller.documentFile ?: return
    val id = controller.documentId ?: return
    val target = TranslationTarget(AppSettings.readingTranslationTarget.value ?: Locale.getDefault().toLanguageTag())
    val units = paperPassages(cache).mapIndexed { i, text -> java.util.AbstractMap.SimpleEntry("$i", text) }
    val local = HashMap<String, String>()
    for (unit in units) translateOrNull(context, unit.value, target)?.let { local[unit.key] = it }
    val model = PageRegistry.current?.takeIf { it.keySource() == KeySource.OWN_KEY }?.getOwnKeyConfig()?.provider ?: "on-device model"
    val plan = SharePlan(units, local, emptySet(), emptyMap(), model, Instant.now().toString(), null, target.languageTag)
    val message = try {
        withContext(Dispatchers.IO) {
            val sha1 = DefaultAuthSettings.sha1OfFile(file)
            val share = ShareConnection(TranslationSync(AccountStore(context, null), id, target.languageTag))
            TranslationShareSync(ShareStore(), SavingSwitch(0), TranslationSupportTask(context, 8))
                .loadTranslations(ShareSession(ShareDocument(id, sha1), plan, share), "$id:${target.languageTag}")
        }
        context.getString(R.string.reader_translation_shared)
    } catch (e: Exception) {
        if (e is kotlinx.coroutines.CancellationException) throw e
        e.message ?: e.toString()
    }
    controller.showMessage(message, false)
}
