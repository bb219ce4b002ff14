package unnamed

import android.content.Context
import com.bradania.mendeley.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the citation of [controller]'s document to the LaTeX editor (LatexBridge.sendToLatex):
 * cited under its citation key, with the text selected on the page as the note and the page
 * labels of the open PDF. The document is read from the active account's saved library; a
 * document not in it sends nothing. A failed send is told through [sink].
 */
class SendToLatexTask(
    private val context: Context,
    private val sink: ExportSink,
    private val controller: AnnotationController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val id = controller.documentId ?: return
        val document = DefaultAuthSettings(0).loadLibraryItems(context).firstOrNull { it.id == id } ?: return
        val cached = LatexPayloads.cachedDocument(document)
        val citeKey = TaskVariant.buildCitation(ExportFormat.KEY, cached, CitationKeyForm.PLAIN)
        val note = (controller.getCurrentSelection<Any?>() as? SelectionBounds)?.text.orEmpty()
        val labels = controller.pageLabels ?: CiteSource(emptyList(), false)
        // The editor's library file takes the saved library first (ContextCoroutine kind 1).
        suspendCoroutineUninterceptedOrReturn<Any?> { ContextCoroutine(context, null, 1).invoke(it) }
        if (LatexBridge.sendToLatex(context, cached, citeKey, emptyList(), labels, note) == LatexSendResult.FAILED) {
            sink.show(context.getString(R.string.cite_latex_failed))
        }
    }
}
