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

/** Reads the annotation file of this document again into each open reader of it; [name] names the document in the log. */
suspend fun DocumentRef.reload(name: String) {
    val key = key()
    for (reference in OpenDocuments.references.toList()) {
        val reader = reference.get() ?: continue
        if (reader.documentKey == key) reader.annotationStore.refresh()
    }
    AppLog.log("sync", "annotations reloaded after a conflict", name)
}
