package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.bradania.mendeley.mendeley.MendeleyApiException
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Where CatalogSync.syncPapers is: started, at one paper of the catalog, or showing how many papers failed. */
sealed class CatalogSyncState {
    /** The sync began and the catalog's papers are listed. */
    object Started : CatalogSyncState()

    /** Syncing the paper [title], the [index]th of [total]. */
    class Progress(val title: String, val index: Int, val total: Int) : CatalogSyncState()

    /** [failed] papers failed worth a retry; [userInitiated] when the user started the sync. */
    class Summary(val failed: Int, val userInitiated: Boolean) : CatalogSyncState()
}

/**
 * A paper of the account's sync catalog whose PDF is on this device: its catalog record, the PDF,
 * and which of its syncs run: annotations ([syncPages]) and ink ([syncPrefs]).
 */
class SyncEntry(
    private val entry: CatalogEntry,
    val file: File,
    val syncPages: Boolean,
    val syncPrefs: Boolean,
) {
    /** The record's key in the catalog, the server file's id. */
    val fileName: String get() = entry.id
    val fileId: String get() = entry.id
    val documentId: String get() = entry.documentKey
    val revision: String get() = entry.revision
    val title: String get() = entry.title
}

/** What a store syncs of one paper: the account's client and id, the document and file, the file's revision and its PDF. */
class PaperRequest(
    val api: AccountStore,
    val userId: String,
    val documentId: String,
    val fileId: String,
    val revision: String,
    val file: File,
) {
    /** The PDF, as runInkSync reads it. */
    val source: File get() = file

    /** The document id, as runInkSync reads it. */
    val pages: String get() = documentId
}

/** How one paper's sync ended: the failure to report (null when none) and whether a later sync may get past it. */
class PaperOutcome(val stats: SyncError?, val retry: Boolean) {
    /** This outcome followed by [next]: the first failure is kept, and either one's retry counts. */
    fun merge(next: PaperOutcome): PaperOutcome = PaperOutcome(stats ?: next.stats, retry || next.retry)

    companion object {
        /** Nothing failed. */
        @JvmField
        val EMPTY = PaperOutcome(null, false)
    }
}

/** The catalog's papers to sync (kind 1): each paper whose PDF is on this device and that has annotations or ink to sync. */
class PendingPapersTask(
    private val owner: CatalogSync,
    private val api: AccountStore,
    private val userId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> List<SyncEntry> {
    override suspend fun invoke(scope: CoroutineScope): List<SyncEntry> {
        if (kind != 1) {
            throw IllegalStateException("PendingPapersTask has no kind $kind")
        }
        val catalog = owner.context.getSharedPreferences(AccountPrefs.joinKey("sync_catalog", userId), 0).all
        val inkSync = AppSettings.inkSyncEnabled()
        return catalog.mapNotNull { (key, value) -> (value as? String)?.let { CatalogStore.decode(key, it) } }
            .map { entry ->
                val file = api.getDocumentFile(entry.id)
                // A PDF converted from a bundle has no server file whose pages its annotations
                // could follow, so only its ink syncs.
                SyncEntry(entry, file, !entry.bundled, inkSync && (InkSidecar(file).sidecarStore.file.isFile || inkFileFor(file).isFile))
            }
            .filter { it.file.isFile && (it.syncPages || it.syncPrefs) }
    }
}

/** The sync of one paper of the catalog, run on the IO dispatcher: its files are locked, then its stores run. */
class PaperSyncTask(
    private val owner: CatalogSync,
    private val api: AccountStore,
    private val userId: String,
    private val paper: SyncEntry,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> PaperOutcome {
    override suspend fun invoke(scope: CoroutineScope): PaperOutcome = owner.fetchPaperFile(api, userId, paper)
}

/** Runs a paper's stores while its files are locked (CatalogSync.fetchPaperFile) and keeps their outcome in result. */
class DownloadAction(
    private val owner: CatalogSync,
    private val api: AccountStore,
    private val userId: String,
    private val paper: SyncEntry,
    private val result: Ref.ObjectRef<PaperOutcome>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?
) : suspend () -> Unit {
    override suspend fun invoke() {
        result.element = owner.processPaper(api, userId, paper)
    }
}

/** The outcome of a paper whose files another sync holds (kind 3): failed, worth a retry. */
class BusyPaperOutcome(
    private val result: Ref.ObjectRef<PaperOutcome>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            3 -> result.element = PaperOutcome(SyncError(ErrorKind.UNKNOWN, null), true)
            else -> throw IllegalStateException("BusyPaperOutcome has no kind $kind")
        }
    }
}

/** A paper's annotation store (kind 0): syncs the annotation file beside its PDF and gives the run's counts (SyncResult2). */
class PageStore(
    @Suppress("UNUSED_PARAMETER") context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (PaperRequest) -> Any? {
    override suspend fun invoke(request: PaperRequest): Any? = when (kind) {
        0 -> syncSidecar(
            AnnotationFiles.sidecarFor(request.file),
            MendeleySyncContext(request.api, request.documentId, request.revision, null, false),
            false,
        )
        else -> throw IllegalStateException("PageStore has no kind $kind")
    }
}

/**
 * A paper's ink store: merges the paper's separate ink file into its sidecar and syncs the ink
 * through runInkSync, which writes the merged ink back unless the push was held, reports its own
 * failures and gives true.
 */
class PrefStore(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?
) : suspend (PaperRequest) -> Any? {
    override suspend fun invoke(request: PaperRequest): Any? {
        InkSidecar.loadInkSidecar(InkSidecar(request.file))
        return runInkSync(request, request.api, context, request.userId)
    }
}

/**
 * The failure a store's result reports, null when none: kind 3 reads an annotation sync's
 * SyncResult2 (its first failed push); kind 4 an ink sync's, which runInkSync reports itself.
 */
class ResultToStats(private val kind: Int) : (Any?) -> SyncError? {
    override fun invoke(result: Any?): SyncError? = when (kind) {
        3 -> (result as SyncResult2).partialError?.let { SyncError.from(it) }
        4 -> null
        else -> throw IllegalStateException("ResultToStats has no kind $kind")
    }
}

/** Asks the server about one document (kind 2: whether it is gone from the library and the trash). */
class AccountInfo(
    private val api: AccountStore,
    private val documentId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean = when (kind) {
        2 -> api.isDocumentGone(documentId)
        else -> throw IllegalStateException("AccountInfo has no kind $kind")
    }
}

/** Tells whether a paper's sync failed because the paper is gone from the account's library. */
object PaperGoneCheck {
    /**
     * True when [error] is the server's 404 or 410 and [check] then finds the document gone. Any
     * other outcome, or a check that fails, is not gone.
     */
    suspend fun isPaperGone(error: Throwable?, check: suspend () -> Boolean): Boolean {
        val status = (error?.unwrap() as? MendeleyApiException)?.statusCode ?: return false
        if (status != 404 && status != 410) {
            return false
        }
        return try {
            check()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
    }
}

/** The lock of a catalog paper's PDF, so that two syncs of one paper's annotation and ink files take turns. */
class CatalogFileLock(private val file: File) {
    private val mutex: Mutex
        get() = locks.computeIfAbsent(file.absolutePath) { Mutex() }

    /** Runs [block] holding the paper's lock, waiting while another sync holds it. */
    suspend fun <T> withLock(block: suspend () -> T): T = mutex.withLock { block() }

    companion object {
        /** One lock per absolute path. */
        private val locks = ConcurrentHashMap<String, Mutex>()

        /** Runs [block] holding [file]'s lock; when another sync holds it, runs [onBusy] instead. */
        suspend fun tryLock(file: File, onBusy: suspend () -> Unit, block: suspend () -> Unit) {
            val mutex = CatalogFileLock(file).mutex
            if (!mutex.tryLock()) {
                onBusy()
                return
            }
            try {
                block()
            } finally {
                mutex.unlock()
            }
        }
    }
}

/**
 * The active account's "reading_state" preferences as CatalogSync.setupReadingState opened them
 * ([activeId] is their account), and this device's id that ReadingStateSetup.bind keeps. The ink
 * syncs of the active account's papers carry a paper's reading state from here.
 */
object ReadingStateCache {
    var prefs: SharedPreferences? = null
    var activeId: String? = null

    /** Resets what followed the reading state of the account before; run after an account switch. */
    var onReset: (() -> Unit)? = null
    var deviceId: String? = null

    /**
     * This device's reading state of [documentId] for its ink sync: read from and merged back into
     * the preferences. Null until the reading state of the active account is set up.
     */
    fun forDocument(documentId: String): DeviceState? {
        val store = prefs ?: return null
        val device = deviceId ?: return null
        if (activeId != AccountPrefs.getActiveAccountIdOrAnonymous()) {
            return null
        }
        return DeviceState(
            device,
            { store.getString(documentId, null) },
            { state -> store.edit().putString(documentId, state).apply() },
        )
    }
}

/** Readies the reading state that ink syncs carry. */
object ReadingStateSetup {
    /** Binds the reading state of [userId], when ReadingStateCache holds it, to this device's id. */
    fun bind(context: Context, userId: String) {
        if (ReadingStateCache.activeId == userId) {
            ReadingStateCache.deviceId = DeviceInfo.deviceId(context)
        }
    }
}

/**
 * What syncCatalog did over the papers of one background sync: annotation files synced, their
 * annotations pushed and pulled and conflicts, ink files synced, and the first annotation and
 * ink failures.
 */
class CatalogSyncStats {
    var annotationFiles = 0
    var annotationsPushed = 0
    var annotationsPulled = 0
    var annotationConflicts = 0
    var annotationError: Throwable? = null
    var inkFiles = 0
    var inkError: Throwable? = null
}

/** The error that a coroutine's dispatch wrapped, or this error itself. */
fun Throwable.unwrap(): Throwable = DispatchFailures.unwrap(this)
