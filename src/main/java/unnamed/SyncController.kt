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
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

// Owns a document's sync run, the autosync job and the observable sync state.
class SyncController(
    val scope: CoroutineScope,
    private val account: MendeleySyncContext?,
    private val context: Context,
    val offlineOnly: Boolean,
    val network: AccountStore,
    private val storage: SidecarStorage,
    inkSyncStore: InkSyncStateStore,
    private val clock: MillisClock,
    private val inkDirty: () -> Boolean,
    private val hasPending: () -> Boolean,
    private val suppressAutoSync: () -> Boolean,
    private val autoSyncTarget: AnchorManager?,
    private val store: () -> Unit,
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
    var resyncForced = false

    val dispatcher: CoroutineDispatcher = Dispatchers.Default
    private val debouncer = SyncDebouncer(scope, context) { scheduleAutoSync(false) }
    val errorFlow: MutableStateFlow<String?> = MutableStateFlow(null)

    var autoSyncPaused = false
    var documentDirty = false
    private var autoSyncJob: Job? = null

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
            resyncForced = resyncForced || force
            return
        }
        // keepDebounce leaves a pending debounced autosync in place.
        if (!keepDebounce) {
            debouncer.cancel()
        }
        // Set before launching so a call arriving before the coroutine starts is coalesced too.
        syncing = true
        setState(DocumentSyncStatus(syncing = true))
        scope.launch { syncDocument(this@SyncController, account, force, trigger) }
    }
}

/**
 * One sync run of [account]'s paper, as AnnotationSyncStep lays it out for the annotations: the
 * sidecar beside the PDF that the account's files folder keeps under the file id is synced with the
 * server through DocumentSync2 and written back. The state is then posted and syncing cleared, and a
 * sync requested during the run is started.
 */
suspend fun syncDocument(controller: SyncController, account: MendeleySyncContext, force: Boolean, trigger: EditMode) {
    var message: String? = null
    var failed = false
    var kind: ErrorKind? = null
    try {
        withContext(controller.dispatcher) {
            syncSidecar(AnnotationFiles.sidecarFor(account.client.getDocumentFile(account.filehash)), account, force)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        failed = true
        kind = ErrorKind.classify(e)
        message = e.message?.take(80)
    } finally {
        controller.setState(DocumentSyncStatus(message, false, failed, failed && kind != ErrorKind.OTHER))
        controller.syncing = false
    }
    if (controller.resyncRequested) {
        // A queued resync runs in EDIT mode with the stored force flag; both flags are cleared first.
        controller.resyncRequested = false
        val resyncForce = controller.resyncForced
        controller.resyncForced = false
        controller.requestSync(true, EditMode.EDIT, resyncForce)
    }
}

/** Syncs the annotation file [sidecar] with [account]'s paper on the server through DocumentSync2 and writes it back. */
suspend fun syncSidecar(sidecar: java.io.File, account: MendeleySyncContext, force: Boolean) {
    // A paper without a sidecar yet starts from an empty one.
    val bytes = if (sidecar.isFile) sidecar.readBytes() else BradaniaCore.annotationsEmpty(account.documentId)
    val outcome = DocumentSync2(account.client, account.documentId, account.filehash, null).sync(bytes, force)
    sidecar.writeBytes(outcome.payload)
}

/** The autosync job: the anchor writers run, each waiting for a running sync to end before it saves. */
suspend fun runAutoSync(target: AnchorManager, immediate: Boolean, controller: SyncController) {
    target.applyAnchors(immediate) { controller.awaitSyncIdle() }
}
