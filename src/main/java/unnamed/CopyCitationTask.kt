package unnamed

import android.content.Context
import com.bradania.mendeley.R
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Copies the citation of [controller]'s document, as its BibTeX entry or its citation key in the
 * chosen key form ([format]), and hands the messages of the copy to [sink]. The document is read
 * from the active account's saved library; a document not in it copies nothing.
 */
class CopyCitationTask(
    private val context: Context,
    private val format: ExportFormat,
    private val sink: ExportSink,
    private val controller: AnnotationController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val id = controller.documentId ?: return
        val accountId = AccountPrefs.getActiveAccountId()
        val document = DefaultAuthSettings(0).loadLibraryItems(context).firstOrNull { it.id == id } ?: return
        val messages = CopyCitationMessages(
            context.getString(R.string.cite_busy),
            context.getString(R.string.cite_bibtex_copied_unsaved),
            context.getString(R.string.cite_bibtex_copied),
        ) { key -> context.getString(R.string.cite_done_key, key) }
        val copied = TaskVariant(0).copyCitation(
            context, format, LatexPayloads.cachedDocument(document), messages, AccountStore(context, accountId), sink::show,
        )
        sink.show(copied.message)
    }
}

/**
 * Hands [copy] the citation key of [controller]'s paper as "Copy citation key" makes it (its saved
 * key, else the generated one), without a citation form; a paper not in the saved library has none.
 */
fun withPaperKey(controller: AnnotationController, copy: Consumer<String>) {
    val context = controller.context ?: return
    val id = controller.documentId ?: return
    controller.scope.launch {
        val document = DefaultAuthSettings(0).loadLibraryItems(context).firstOrNull { it.id == id } ?: return@launch
        copy.accept(TaskVariant.buildCitation(ExportFormat.KEY, LatexPayloads.cachedDocument(document), CitationKeyForm.PLAIN))
    }
}
