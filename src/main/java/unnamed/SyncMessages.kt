package unnamed

import android.content.Context
import com.bradania.mendeley.R

/** The lines the reader's sync indicator shows for a sync pass, in the app's language. */
object SyncMessages {
    /**
     * The annotation step went through: what it received and sent, and whether changes are left
     * [pending]. A pass that changed nothing says so only when the user asked for it ([kind]).
     */
    fun annotationSummary(context: Context, summary: SyncResult2, kind: EditMode, pending: Boolean): String? {
        val sent = summary.created + summary.updated + summary.deleted
        val text = when {
            summary.downloaded != 0 || sent != 0 -> context.getString(R.string.sync_annotations_synced, summary.downloaded, sent)
            kind == EditMode.MANUAL -> context.getString(R.string.sync_annotations_up_to_date)
            else -> null
        }
        val pendingText = if (pending) context.getString(R.string.sync_annotations_pending) else null
        return listOfNotNull(text, pendingText).joinToString(" \u00b7 ").ifEmpty { null }
    }

    /** The annotation step failed with [error] of [kind]; [pending] says whether local changes wait to be sent. */
    fun annotationError(context: Context, error: Throwable, kind: ErrorKind, pending: Boolean): String {
        val text = when {
            kind == ErrorKind.AUTH -> context.getString(R.string.sync_annotations_sign_in)
            kind.isTransient() -> context.getString(R.string.sync_annotations_offline)
            else -> context.getString(R.string.sync_annotations_failed, error.message ?: error.javaClass.simpleName)
        }
        return if (pending) text + " \u00b7 " + context.getString(R.string.sync_changes_kept) else text
    }

    /** The ink step went through with [result]. */
    fun inkSummary(context: Context, result: SyncResult): String {
        val risk = result.diff
        return when {
            risk != null -> context.getString(R.string.sync_ink_held, risk.erased, risk.total)
            result.rejected -> context.getString(R.string.sync_ink_not_taken)
            result.pushed -> context.getString(R.string.sync_ink_synced)
            result.isPartial() -> context.getString(R.string.sync_ink_not_sent)
            else -> context.getString(R.string.sync_ink_up_to_date)
        }
    }

    /** The ink step failed with [error] of [kind]; [annotationTransient] says whether the annotation step failed for a passing reason too. */
    fun inkError(context: Context, error: Throwable, kind: ErrorKind, annotationTransient: Boolean): String =
        when {
            annotationTransient && kind.isTransient() -> context.getString(R.string.sync_ink_failed_too)
            kind == ErrorKind.AUTH -> context.getString(R.string.sync_ink_sign_in)
            kind.isTransient() -> context.getString(R.string.sync_ink_offline)
            else -> context.getString(R.string.sync_ink_failed, error.message ?: error.javaClass.simpleName)
        }
}

/** A short line for the counts of a DocumentSync2 run, for example "annotations ↓2 ↑1". */
fun SyncResult2.describe(): String = "annotations \u2193$downloaded \u2191${created + updated + deleted}"
