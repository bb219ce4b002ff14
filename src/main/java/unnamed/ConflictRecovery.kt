package unnamed

import android.content.Context
import com.bradania.mendeley.R
import com.bradania.mendeley.mendeley.MendeleyApiException
import java.util.concurrent.CancellationException

/** Recovers a sync pass from the server's answer that the paper changed elsewhere, by reloading the paper's annotations. */
object ConflictRecovery {
    /** Runs [reload] when [error] is a conflict (409) or a failed precondition (412); true when the reload went through. */
    suspend fun tryRecover(error: Throwable, reload: suspend () -> Unit): Boolean {
        if (error !is MendeleyApiException || (error.code != 409 && error.code != 412)) return false
        return try {
            reload()
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLog.warn("sync", "reload after a conflict failed", e.javaClass.simpleName)
            false
        }
    }

    /** Shows over each open reader of the document [key] that [name] was reloaded after a conflict. */
    fun notifyRecovered(context: Context, key: String, name: String) {
        val message = context.getString(R.string.sync_reloaded_after_conflict, name)
        for (reference in OpenDocuments.references) {
            val reader = reference.get() ?: continue
            if (reader.documentKey == key) {
                reader.message.value = message
                reader.messageIsError.value = false
            }
        }
    }
}

/**
 * Brings the server's copy of this document's annotations into its annotation file with a full
 * sync, then reads the file again into each open reader of it; [name] names the document in the log.
 */
suspend fun DocumentRef.reload(name: String) {
    val key = key()
    val readers = OpenDocuments.references.toList().mapNotNull { it.get() }.filter { it.documentKey == key }
    readers.firstOrNull { it.syncContext != null && it.documentFile != null }?.let { reader ->
        syncSidecar(AnnotationFiles.sidecarFor(reader.documentFile), reader.syncContext, true)
    }
    readers.forEach { it.annotationStore.refresh() }
    AppLog.log("sync", "annotations reloaded after a conflict", name)
}
