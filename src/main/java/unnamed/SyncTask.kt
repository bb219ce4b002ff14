/*
 * Holds four independent suspend helpers: an ink sync that reports its outcome to analytics, a
 * loader that builds a view with up to 20 revision entries, an exporter call, and a color change
 * applied to each selected id. None of them shares state with the others.
 */
package unnamed

import android.content.Context
import io.sentry.l0
import io.sentry.r4
import java.io.File
import java.util.concurrent.CancellationException

suspend fun runInkSync(
    loaded: PaperRequest,
    api: InkApi,
    context: Context,
    documentId: String
): Boolean {
    // Ends with true on success and after any ordinary exception; only cancellation is rethrown,
    // so coroutine cancellation still propagates.
    return try {
        val sidecar = InkSidecar(loaded.source)
        val sidecarJson = sidecar.renameSidecar() as ByteArray
        val syncer = InkSyncer(api, loaded.pages, InkSyncStateStore(context, documentId), null)
        val result = syncer.syncInkAndRecord(OptimalSegmentEncoder(sidecarJson, false))
        // Ink bytes are written back only when the sync reports no error, but the sync is tracked
        // either way.
        if (result.error == null) {
            InkSidecar.applyInkBytes(sidecar, sidecarJson, result.bytes)
        }
        Analytics.trackSync(SyncScope.INK, EditMode.EDIT)
        true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Analytics.INSTANCE.trackSyncFailed(SyncError.from(e), SyncScope.INK, EditMode.EDIT)
        // Failure reporting happens only when shouldRetry accepts the exception and
        // Crash.sentryStarted is set.
        if (Analytics.shouldRetry(e)) {
            val extras = mapOf("area" to "ink_sync")
            if (Crash.sentryStarted) {
                // Reporting must never break the sync flow.
                try {
                    val callback = SentryScopeCallback(1, extras)
                    r4.b().s(e, l0(), callback)
                } catch (ignored: Throwable) {
                }
            }
        }
        true
    }
}

suspend fun loadRevisions(
    loader: RevisionLoader,
    ref: DocumentRef,
    path: String,
    label: String?,
    file: File?
): Any? {
    val refId = ref.id
    // A null label is passed on as an empty string, and no view means null.
    val view = loader.provider.open(ref, path, label ?: "") ?: return null
    // Without a file the view is built with no entries.
    val revisions = if (file == null) emptyList() else loader.store.readRevisions(file)
    // Only the first 20 revisions get an entry.
    val entries = revisions.take(20).map { revision ->
        RevisionEntry(
            revision.number,
            revision.title,
            revision.detail,
            revision.time,
            revisionLink(refId, label, path, revision.number - 1, revision.anchor, null)
        )
    }
    // The main link uses index 0, while each entry's link uses number minus one, so revision 3
    // links to index 2.
    return view.build(revisionLink(refId, label, path, 0, null, null), entries)
}

suspend fun exportDocument(
    bytes: () -> ByteArray,
    target: ExportTarget,
    payload: suspend () -> ExportPayload
): Any? {
    val exporter = Exporter
    // The bytes are read before the payload is produced.
    val data = bytes()
    val source = payload()
    return exporter.export(data, target, source)
}

suspend fun applyColor(selection: AnnotationController, state: AnnotationController, color: InkColor) {
    // Each id gets its own transaction, and an empty selection changes nothing.
    for (id in selection.ids) {
        val editor = state.editor
        editor.transact("set color", EditorCommand(5, color, editor, id))
    }
}
