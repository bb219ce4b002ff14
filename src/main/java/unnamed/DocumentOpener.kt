package unnamed

import android.os.ParcelFileDescriptor
import io.legere.pdfiumandroid.api.PdfPasswordException
import java.lang.ref.WeakReference
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads a PDF into the controller, with its password, and restores its page, ink, pending and sync
 * state. Any throwable inside the load sets errorMessage instead of propagating, and
 * passwordNeeded when the password was missing or wrong.
 */
class DocumentOpener(
    private val reader: AnnotationController,
    private val fileDescriptor: ParcelFileDescriptor
) {

    suspend fun open() {
        // These one-shot flags are consumed before loading, so they are used up even if opening
        // fails. Previews never consume them.
        val changed = !reader.isPreview && prefixLabels(reader.documentFile?.absolutePath)
        val restoreInk = restoreInkSession()
        val firstTimeInk = markFirstTimeInk()

        runCatching {
            val s = reader

            val renderer = PdfLoader.open(fileDescriptor, s.password)
            s.pdfCache = renderer
            s.pageCount.intValue = renderer.getPageCount()
            s.pageSizes = (0 until s.pageCount.intValue).map { index -> renderer.getPageSize(index) }

            // What the PDF says of itself: the notes exports' title of a file the library does not hold.
            s.documentMeta = renderer.getMeta()?.let { meta ->
                DocumentMeta(meta.title?.takeIf { it.isNotBlank() }, listOfNotNull(meta.author?.takeIf { it.isNotBlank() }), null, null, null, s.documentId, null)
            }
            s.documentFile?.let { file -> FileAnchors.restore(file, s.documentMeta) }
            // The page labels that the notes exports, cites and the page finder name pages by, read
            // beside the open rather than before the pages show; null until then.
            s.documentFile?.let { file -> s.scope.launch { s.pageLabels = CiteSource.loader.load(file, s.password) } }

            s.annotationStore.refresh()
            takeOutMarginStamps()
            s.bookmarkRepository2.load()
            s.bookmarkStore?.let { meta ->
                s.bookmarkedPagesFlow.value = withContext(Dispatchers.IO, BackgroundTask2(meta, null, 5) as suspend CoroutineScope.() -> Set<Int>)
            }
            s.readingMarks?.let { file ->
                @Suppress("UNCHECKED_CAST")
                s.restoreMarks(withContext(Dispatchers.IO) { SuspendTask(file, null, 7).invokeSuspend(Unit) as List<Bookmark> })
            }

            s.syncContext?.let { info ->
                val id = info.documentId
                // The state is loaded and saved again only to stamp lastOpenedAt. Other stored
                // fields carry over unchanged.
                val metadata = PageStateRow.copy(PageStateStore.load(id), 0, null, System.currentTimeMillis(), null, 0L, 0x97)
                PageStateStore.save(id, metadata)
                // The continue-reading widget shows the paper opened last.
                WidgetUpdater.debouncer?.schedule(5000L)
            }

            // Without an explicit start page, fall back to the stored state, then to the preferences.
            val restored = if (s.initialPage >= 0) {
                s.initialPage
            } else {
                s.syncContext?.let { info -> PageStateStore.load(info.documentId).lastPageIndex }
                    ?: s.documentKey?.let { name ->
                        AppSettings.prefs?.getInt("lastPage.$name", 0)
                    }
                    ?: 0
            }
            val lastIndex = s.pageCount.intValue - 1
            // Clamp to a valid page. With 10 pages, a stored 15 becomes 9. An empty document
            // (lastIndex -1) still scrolls to 0.
            s.scrollToPage(restored.coerceIn(0, if (lastIndex < 0) 0 else lastIndex))

            s.paperKind.value = PaperTypeClassifier.classify(renderer)

            s.isLoaded = true
            // Drop cleared references and any earlier entry for this reader, so the list holds it
            // once.
            OpenDocuments.references.removeAll { it.get() == null || it.get() === s }
            OpenDocuments.references.add(WeakReference(s))
            OpenDocuments.onOpened(s)

            if (!firstTimeInk) {
                val inkEnabled = AppSettings.inkEnabled.value
                val premium = s.hasPremiumAccess()
                val readOnly = s.isReadOnly
                // Pen mode needs a trigger (a pending label change or the ink setting) and either
                // premium status or a read-only document.
                if ((changed || inkEnabled) && (premium || readOnly)) {
                    s.enablePenMode()
                }
            }
            if (restoreInk) {
                if (!s.isTextSelectable) {
                    s.setInkEnabled(true)
                }
                s.updateInkStyle()
                if (s.isRtl()) {
                    FeatureHints.markPending(FeatureHint.TRY_INK)
                }
            }
            if (firstTimeInk) {
                s.dirtyState.value = true
            }

            if (!s.isPreview) {
                val name = s.documentFile?.absolutePath
                // Take and clear under the lock so the pending state is applied once, and only to
                // the document whose path matches. Otherwise it stays pending.
                val cached = synchronized(FileCache.lock) {
                    val value = FileCache.pending
                    if (value != null && value.path == name) {
                        FileCache.pending = null
                        value
                    } else {
                        null
                    }
                }

                if (cached != null) {
                    s.applyPending(cached)
                }
            }

            if (s.annotationSyncManager.canSync()) {
                s.annotationSyncManager.requestSync(trigger = EditMode.OPEN)
            }

            val syncManager = s.annotationSyncManager
            // Starts the autosync job unless one is running.
            syncManager.scheduleAutoSync(false)

            val content = PageContent(
                { index -> renderer.getPageText(index) },
                { renderer.getPageCount() }
            )
            val prefetch: suspend () -> Unit = { content.prefetch() }
            if (!syncManager.offlineOnly && syncManager.network.isSignedIn()) {
                syncManager.scope.launch { prefetch() }
            }

            if (!s.isPreview) {
                s.scope.launch { s.buildSearchIndex(content) }
            }

            if (!s.isPreview) {
                val context = s.context
                val linkedDocument = s.linkedDocument
                if (context != null && linkedDocument != null) {
                    s.scope.launch { s.syncAnnotations(linkedDocument, content, context) }
                }
            }
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            reader.passwordNeeded = throwable is PdfPasswordException
            reader.errorMessage.value = throwable.message ?: "open failed"
        }
    }

    /**
     * Takes the margin stamps that the reading-AST cache found in the paper (its `.stamp-pages`
     * file, see [writeCacheFile]) out of the annotations' text. Nothing when the AST was not built yet
     * or the file does not read as stamps.
     */
    private suspend fun takeOutMarginStamps() {
        val key = ReadingAstCache.cacheKey(reader.documentFile, reader.documentKey) ?: return
        val file = ReadingAstCache.stampPagesFile(reader.context?.cacheDir ?: return, key)
        val pages = withContext(Dispatchers.IO) { readCacheFile(file) }?.let { StampPages.fromBytes(it) } ?: return
        reader.annotationStore.takeOutStamps(pages.byPage)
    }

    private fun prefixLabels(path: String?): Boolean {
        return synchronized(MendeleyClient) {
            val changed = path != null && MendeleyClient.pendingPath == path
            // This is cleared whether or not it matched, so a pending path for another file is
            // dropped, not kept.
            MendeleyClient.pendingPath = null
            changed
        }
    }

    private fun restoreInkSession(): Boolean {
        return !reader.isPreview && PendingOpenFlag.RESTORE_INK.consume(reader.documentFile?.absolutePath)
    }

    private fun markFirstTimeInk(): Boolean {
        return !reader.isPreview && PendingOpenFlag.FIRST_TIME_INK.consume(reader.documentFile?.absolutePath)
    }
}
