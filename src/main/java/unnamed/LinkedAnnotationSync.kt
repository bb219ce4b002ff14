package unnamed

import android.content.Context
import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Syncs the annotation file beside the reader's PDF with the server annotations of [linked], the
 * library document the file is linked to, through DocumentSync2, and reloads the reader's
 * annotations from the result. A failed sync leaves the file as it was. Placing the linked
 * document's annotations by the page texts of [content] is not done here: the annotations are
 * merged as the server positions them.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun AnnotationController.syncAnnotations(linked: MendeleySyncContext, content: PageContent, context: Context) {
    if (linked.localOnly) return
    val file = documentFile ?: return
    try {
        withContext(Dispatchers.IO) { syncSidecar(AnnotationFiles.sidecarFor(file), linked, false) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("LinkedAnnotationSync", "sync with the linked document failed", e)
        return
    }
    annotationStore.refresh()
}
