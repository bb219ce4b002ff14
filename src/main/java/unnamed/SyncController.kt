package unnamed

import android.content.Context
import com.bradania.mendeley.core.BradaniaCore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// Owns a document's sync run, the autosync job and the observable sync state.
class SyncController(
    val scope: CoroutineScope,
    private val account: MendeleySyncContext?,
    val context: Context,
    val offlineOnly: Boolean,
    val network: AccountStore,
    private val storage: SidecarStorage,
    private val inkSyncStore: InkSyncStateStore,
    private val clock: MillisClock,
    private val isInkDirty: () -> Boolean,
    private val hasPending: () -> Boolean,
    private val suppressAutoSync: () -> Boolean,
    private val autoSyncTarget: AnchorManager?,
    private val store: () -> Unit,
    /** The document's annotations, whose file a sync pass takes, syncs and writes back. */
    val annotationStore: AnnotationRepository,
    /** The document the controller syncs, as the reader opened it. */
    private val document: DocumentRef,
    /** Shows the annotations again after a pass changed them. */
    val refreshAnnotations: () -> Unit,
    /** Shows the ink again after a pass changed it. */
    val onInkChanged: () -> Unit,
) {
    private val networkStatus: suspend () -> Boolean = { DeviceProfile.isOnline(context) }
    private val loadInkSyncState: suspend (String) -> Unit = { noteGuid -> inkSyncStore.load(noteGuid) }
    private val fetchRemote: suspend (String) -> Unit = { documentId -> network.getAnnotationsJson(documentId) }

    private val stateFlow: MutableStateFlow<DocumentSyncStatus?> = MutableStateFlow(null)

    /** The document's sync state, as the reader's sync indicator reads it. */
    @JvmField val status: StateFlow<DocumentSyncStatus?> = stateFlow

    var pendingRequest: SyncRequest? = null
    var released = false
    var syncing = false

    // Set when a sync is requested while another one is still running.
    var resyncRequested = false
    var resyncForce = false

    val dispatcher: CoroutineDispatcher = Dispatchers.Default

    /** Where a pass sends its requests to the server. */
    val ioContext: CoroutineDispatcher = Dispatchers.IO
    private val debouncer = SyncDebouncer(scope, context) { scheduleAutoSync(false) }
    val errorFlow: MutableStateFlow<String?> = MutableStateFlow(null)

    var autoSyncPaused = false

    /** Whether autosync was turned on again from the reader's sync error banner, which also asks for a sync. */
    var autoSyncEnabled = false
    var documentDirty = false
    private var autoSyncJob: Job? = null

    /** The document's ink sidecar, as a pass pushes it and stores what the push gave. */
    val inkStore = DocumentInk(storage)

    /** The erase that the last ink push was held back for, until the user settles it; null when none. */
    val inkDiff: MutableStateFlow<EraseRisk?> = MutableStateFlow(null)

    /** Whether the ink waits for a held-back erase to be settled, so passes do not push it. */
    val inkSyncBlocked: Boolean get() = inkDiff.value != null

    /** Whether the document's ink changed since it was last synced; clearing it tells the reader its changes are stored. */
    var inkDirty: Boolean
        get() = isInkDirty()
        set(value) {
            if (!value) store()
        }

    /** Whether the last pass failed in its annotation or its ink step. */
    var hadErrors = false

    /** The issue the last pass left for the user to follow up; null when it left none. */
    var lastFollowUp: SyncIssue? = null

    /** How the last pass ended. */
    val syncStats = DocumentSyncStats()

    // Suspends while a sync is running, polling every 50 ms.
    suspend fun awaitSyncIdle() {
        // Also stops waiting when the scope is cancelled.
        while (syncing && scope.isActive) {
            delay(50L)
        }
    }

    fun scheduleAutoSync(immediate: Boolean) {
        val target = autoSyncTarget
        if (target != null && !offlineOnly && network.isSignedIn()) {
            val job = autoSyncJob
            // At most one autosync job runs; a new one starts only after the previous one has
            // finished.
            if (job == null || !job.isActive) {
                autoSyncJob = scope.launch { runAutoSync(target, immediate, this@SyncController) }
            }
        }
    }

    fun canSync(): Boolean {
        val account = this.account
        return account != null && !account.localOnly && network.isSignedIn()
    }

    fun setState(state: DocumentSyncStatus) {
        stateFlow.value = state
    }

    fun requestSync(
        keepDebounce: Boolean = false,
        trigger: EditMode,
        force: Boolean = trigger == EditMode.MANUAL,
    ) {
        val account = this.account
        // Needs a live session, while canSync only checks isSignedIn.
        if (account == null || account.localOnly || network.currentAccountId() == null) {
            return
        }
        // A request made during a running sync is only recorded; force is OR'd in so a later
        // unforced request cannot clear an earlier forced one.
        if (syncing) {
            resyncRequested = true
            resyncForce = resyncForce || force
            return
        }
        // keepDebounce leaves a pending debounced autosync in place.
        if (!keepDebounce) {
            debouncer.cancel()
        }
        // Set before launching so a call arriving before the coroutine starts is coalesced too.
        syncing = true
        setState(DocumentSyncStatus(syncing = true))
        scope.launch(block = AnnotationSyncStep(SyncTarget(account, document, document.file.name, trigger), force, trigger))
    }

    /** Syncs [payload], the document's annotation file, with the paper's annotations on the server through DocumentSync2. */
    suspend fun pushAnnotations(target: SyncTarget, payload: ByteArray, force: Boolean): SyncOutcome2 {
        val account = target.account
        return DocumentSync2(account.client, account.documentId, account.filehash, null).sync(payload, force)
    }

    /** Syncs [payload], the document's ink, with the paper's ink on the server through InkSyncer. */
    suspend fun pushInk(target: SyncTarget, payload: ByteArray, dirty: Boolean): SyncResult {
        val account = target.account
        return InkSyncer(account.client, account.documentId, inkSyncStore, null).syncInkAndRecord(InkRequest(payload, dirty))
    }

    /**
     * Puts the paper's notes section ([NotesExporter2.buildHtml]) into the server's notes of [target]'s
     * document, in place of the section an earlier pass put there; a pass of the paper's opening first
     * takes its margin stamps out of those notes. No section while the paper has no annotations.
     */
    suspend fun pushNotes(target: SyncTarget) {
        val account = target.account
        val client = account.client
        // The personal library's title and record of the paper, as the section's heading names it.
        val title = DefaultAuthSettings(0).loadLibraryItems(context).firstOrNull { it.id == account.documentId }?.title ?: FileNames.nameOf(document.file)
        val read: NotesReader = { client.getDocumentDetails(account.documentId) }
        val write = NotesWriter { notes, lastModified ->
            client.updateNotes(account.documentId, notes, NoteTextUtil.formatHttpDate(lastModified))
        }
        if (target.kind == EditMode.OPEN) {
            val stamps = suspend {
                ReadingAstCache.cacheKey(document.file, document.key())
                    ?.let { readCacheFile(ReadingAstCache.stampPagesFile(context.cacheDir, it)) }
            }
            NoteMarginStampCleaner.cleanMarginStamp(stamps, account.filehash, client.userId(), title, true, read, write, NoteStore(AppPrefs.of(context)))
        }
        val highlights = annotationStore.annotations
        if (highlights.isEmpty()) return
        val paper = RequestFactory.build(context, document.file, title, null, account.documentId, null)
        val html = NotesExporter2.buildHtml(NotesExporter2(highlights, paper, CiteSource.Loader().load(document.file)))
        NoteTextUtil.rewriteNoteBody(html, 2, { read().let { it.notes to it.lastModified.orEmpty() } }, write::write)
    }

    /** The ink that a failed push of the document [documentId] kept, or null when none waits to be restored. */
    fun inkBackupFor(documentId: String): ByteArray? = inkSyncStore.load(documentId).pendingBackup

    /** Drops the ink kept from a failed push once a push went through. */
    fun onInkSynced() {
        val documentId = account?.documentId ?: return
        inkSyncStore.save(documentId) { state -> (state as InkSyncState).copy(pendingBackup = null) }
    }

    /**
     * The ink to store after a push of [pushed] that gave [result]: the synced ink while the sidecar
     * still holds [pushed], else the synced ink folded into the ink drawn meanwhile ([current]).
     */
    fun replayPendingInk(pushed: ByteArray, current: ByteArray, result: SyncResult): ByteArray? =
        SidecarMutation(pushed, result.strokes, ByteTransform(4), 22).invoke(current) as ByteArray?

    /** Ends a pass that did not fail: the error shown is cleared, and the document counts as changed since the sync when [dirty]. */
    fun markIdle(dirty: Boolean) {
        errorFlow.value = null
        documentDirty = dirty
    }
}

/** Syncs the annotation file [sidecar] with [account]'s paper on the server through DocumentSync2, writes it back and gives the run's counts. */
suspend fun syncSidecar(sidecar: java.io.File, account: MendeleySyncContext, force: Boolean): SyncResult2 {
    // A paper without a sidecar yet starts from an empty one.
    val bytes = if (sidecar.isFile) sidecar.readBytes() else BradaniaCore.annotationsEmpty(account.documentId)
    val outcome = DocumentSync2(account.client, account.documentId, account.filehash, null).sync(bytes, force)
    sidecar.writeBytes(outcome.payload)
    return outcome.summary
}

/** The autosync job: the anchor writers run, each waiting for a running sync to end before it saves. */
suspend fun runAutoSync(target: AnchorManager, immediate: Boolean, controller: SyncController) {
    target.applyAnchors(immediate) { controller.awaitSyncIdle() }
}
