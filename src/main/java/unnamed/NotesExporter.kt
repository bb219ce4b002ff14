/*
 * Exports a document's annotations to a configured notes folder. queueExport snapshots the
 * controller's state into pendingExports, keyed by the file's absolute path, and launches
 * finishExport. finishExport takes that snapshot, builds a request and hands both to NotesExport.
 * ensureStarted launches a watcher that polls the notes folder while exporting is configured.
 * exportNotes is a separate one-off path that writes HTML, Markdown or JSON into a given directory
 * and throws on failure. appContext must be set first; without it, the watcher and queued exports
 * return early.
 */
package unnamed

import android.content.Context
import android.os.Looper
import java.io.File
import com.bradania.mendeley.R
import com.bradania.mendeley.export.NotesExport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object NotesExporter {
    /** How long the watcher waits between two looks at the notes folder. */
    private const val WATCH_INTERVAL_MS = 60_000L

    /**
     * This is read when an export is queued, not when it runs, so a change only affects exports
     * queued afterwards.
     */
    var autoExport = false

    /**
     * Jobs run on the main thread, inline when already there, and under SupervisorJob one failing
     * child doesn't cancel its siblings or the watcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * A newer snapshot for the same path replaces the older one.
     */
    private val pendingExports = LinkedHashMap<String, PendingExport>()
    private val activeJobs = HashMap<String, Job>()
    var exportJob: Job? = null

    val pending = ArrayList<Any>()
    val queuedPaths = HashSet<String>()
    var appContext: Context? = null

    fun ensureStarted() {
        val context = appContext ?: return
        if (!NotesExport.isConfigured()) return
        val job = exportJob
        // A new watcher starts only when none exists or the last one has ended, so repeated calls
        // don't stack watchers.
        if (job == null || !job.isActive) {
            val marker = context.getString(R.string.notes_folder_marker)
            exportJob = scope.launch { watchNotesFolder(context, marker) }
        }
    }

    fun queueExport(controller: AnnotationController) {
        if (!NotesExport.isConfigured()) return
        // Calls from other threads are re-posted onto the main-dispatched scope, so the snapshot
        // and job maps here are updated on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            scope.launch { queueExport(controller) }
            return
        }

        val file = controller.documentFile
        // A snapshot is taken only for a writable controller with a file whose isLoading is true;
        // otherwise nothing is queued.
        val export = if (controller.isReadOnly || !controller.isLoading || file == null) {
            null
        } else {
            PendingExport(
                file = file,
                name = controller.documentMeta?.title ?: FileNames.nameOf(file),
                documentMeta = controller.documentMeta,
                documentId = controller.syncContext?.documentId,
                groupName = controller.syncContext?.groupId,
                annotationStore = controller.getHighlightList().toList(),
                activeTool = controller.getActiveTool(),
            )
        }
        if (export != null) {
            val path = export.file.absolutePath
            pendingExports[path] = export
            // The previous job for this path is cancelled and replaced, so activeJobs holds at
            // most one job per path.
            activeJobs.remove(path)?.cancel()
            val createMarkdown = autoExport
            activeJobs[path] = scope.launch { finishExport(path, createMarkdown) }
        }
    }

    suspend fun finishExport(path: String, createMarkdown: Boolean) {
        // The snapshot is removed before the other checks, so a missing appContext or a dropped
        // configuration discards it instead of leaving it queued.
        val export = pendingExports.remove(path) ?: return
        val context = appContext ?: return
        if (!NotesExport.isConfigured()) return
        val request = try {
            RequestFactory.build(
                context,
                export.file,
                export.name,
                export.documentMeta,
                export.documentId,
                export.groupName,
            )
        } catch (e: Throwable) {
            // If the request can't be built, the export ends quietly; the snapshot is already
            // gone, so nothing retries it.
            null
        }
        if (request != null) {
            val subdirectory = context.getString(R.string.notes_folder_marker)
            NotesExport.exportEntry(
                request,
                export.annotationStore,
                export.activeTool,
                subdirectory,
                createMarkdown,
                export.exportName,
                false,
            )
        }
    }

    /**
     * Writes the notes of [controller]'s paper as [format] into [dir] and returns the file, named
     * after the paper's title: Markdown and the JSON bundle by [NotesExporter3], HTML by
     * [NotesExporter2.buildHtml].
     */
    suspend fun exportNotes(controller: AnnotationController, format: NotesFormat, dir: File): File {
        // Unlike queueExport, this throws instead of skipping: IllegalStateException when no file
        // is open, and any exception from RequestFactory.build reaches the caller.
        val file = controller.documentFile ?: error("No document is open")
        val name = controller.documentMeta?.title ?: FileNames.nameOf(file)
        val paper = RequestFactory.build(
            controller.context,
            file,
            name,
            controller.documentMeta,
            controller.syncContext?.documentId,
            controller.syncContext?.groupId,
        )
        val highlights = controller.getHighlightList().filterIsInstance<StoredHighlight>()
        val stem = TextUtils2.sanitizeFileName(name)
        return withContext(Dispatchers.IO) {
            if (format == NotesFormat.HTML) {
                // Without page labels, a CiteSource over an empty list is used.
                val labels = controller.pageLabels ?: CiteSource(emptyList(), false)
                dir.mkdirs()
                File(dir, "$stem-notes.html").apply { writeText(NotesExporter2.buildHtml(NotesExporter2(highlights, paper, labels))) }
            } else {
                val item = CitationItem(paper.mendeleyDocumentId, paper.fileId, paper.title, paper.authors, paper.year, paper.doi)
                // The last argument is 0 for JSON and 1 for every other format reaching this
                // branch, which is Markdown.
                val write = NotesExporter3(NotesSession(item, highlights, stem), dir, null, if (format == NotesFormat.JSON) 0 else 1)
                // The writer is invoked as a suspend block in the IO context, and its result is
                // cast to File; any other result type raises ClassCastException.
                @Suppress("UNCHECKED_CAST")
                (write as suspend CoroutineScope.() -> Any?).invoke(this) as File
            }
        }
    }

    /**
     * Looks at the notes folder every [WATCH_INTERVAL_MS] while one is picked, making its [marker]
     * folder again when it was removed. The watch ends when the notes folder is given up or can't
     * be reached.
     */
    private suspend fun watchNotesFolder(context: Context, marker: String) {
        while (NotesExport.isConfigured()) {
            // The lookup runs on IO; a null folder ends the watcher, and since its job is then
            // inactive, ensureStarted can later launch a fresh one.
            val reachable = withContext(Dispatchers.IO) { NotesExport.folder(context, marker) != null }
            if (!reachable) return
            delay(WATCH_INTERVAL_MS)
        }
    }
}

/** The formats the reader exports a paper's notes in, by the name it shows. */
enum class NotesFormat(val label: String) { MARKDOWN("Markdown"), HTML("HTML"), JSON("JSON") }
