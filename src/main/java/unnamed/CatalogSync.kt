/*
 * Syncs the signed-in account's paper catalog and exposes progress, error and result text as
 * Compose state. syncPapers loads the pending catalog on the IO dispatcher, then runs each entry
 * through a per-paper task in order, counting failures and reporting one analytics event. If any
 * failure counts as retryable, it shows a summary state and suspends on a deferred kept in worker
 * until someone outside completes it. processPaper pushes a paper through the page store and then
 * the preference store by way of runGuarded, which drops a paper that is gone upstream from the
 * per-account sync catalog.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class CatalogSync(
    val scope: CoroutineScope,
    val context: Context,
) {
    var uploadJob: (() -> Unit)? = null
    var downloadJob: (() -> Unit)? = null
    /**
     * Set only while the summary state is shown; completing it resumes syncPapers, and its value
     * becomes that call's return value.
     */
    var worker: CompletableDeferred<Boolean>? = null

    val pageStore: suspend (PaperRequest) -> Any? = PageStore(context, null, 0)
    val prefStore: suspend (PaperRequest) -> Any? = PrefStore(context, null)

    val syncState: MutableState<CatalogSyncState?> = mutableStateOf(null)
    val errorState: MutableState<String?> = mutableStateOf(null)
    val resultState: MutableState<String?> = mutableStateOf(null)
    /**
     * Blocks re-entry while the catalog loads, before syncState has been set.
     */
    private var catalogLoading = false

    fun setupReadingState() {
        // Scope the reading state to the active account.
        val userId = AccountPrefs.getActiveAccountIdOrAnonymous()
        // Preferences are reopened and onReset fired only on first use or when the account
        // changes; bind still runs on every call.
        if (ReadingStateCache.prefs == null || ReadingStateCache.activeId != userId) {
            ReadingStateCache.activeId = userId
            ReadingStateCache.prefs = context.applicationContext.getSharedPreferences(
                AccountPrefs.joinKey("reading_state", userId), Context.MODE_PRIVATE
            )
            ReadingStateCache.onReset?.invoke()
        }
        ReadingStateSetup.bind(context, userId)
    }

    suspend fun removeMissingPaper(error: Throwable?, api: AccountStore, userId: String, paper: SyncEntry): Boolean {
        // Returns false for any error the check does not treat as a gone paper, so only confirmed
        // removals edit the catalog.
        if (!PaperGoneCheck.isPaperGone(error, AccountInfo(api, paper.documentId, null, 2))) return false
        val fileName = paper.fileName
        val sharedPreferences = context.getSharedPreferences(
            AccountPrefs.joinKey("sync_catalog", userId), Context.MODE_PRIVATE
        )
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        // The entry is keyed by file name in this account's sync_catalog preferences; apply writes
        // asynchronously.
        editor.remove(fileName)
        editor.apply()
        AppLog.log("sync", "paper gone from Mendeley, left the sync catalog file=$fileName", "")
        return true
    }

    suspend fun syncPapers(userInitiated: Boolean): Boolean {
        // False means a sync or catalog load is already running; the early returns below give true
        // because there is nothing to sync.
        if (syncState.value != null || catalogLoading) return false

        // Only the signed-in account is synced; there is no anonymous fallback here.
        val userId = AccountPrefs.getActiveAccountId() ?: return true
        val api = AccountStore(context, userId)
        if (!api.isSignedIn()) return true

        catalogLoading = true
        val catalog = try {
            withContext(Dispatchers.IO, PendingPapersTask(this, api, userId, null, 1))
        } finally {
            catalogLoading = false
        }
        if (catalog.isEmpty()) return true

        setSyncState(CatalogSyncState.Started)

        var failed = 0
        var failedRetryable = 0
        var errRef: SyncError? = null
        try {
            catalog.forEachIndexed { index, paper ->
                setSyncState(CatalogSyncState.Progress(paper.title, index + 1, catalog.size))

                // Papers are handled one at a time, so progress numbers rise in order.
                val outcome = withContext(Dispatchers.IO, PaperSyncTask(this, api, userId, paper, null))

                val paperStats = outcome.stats
                if (paperStats != null) {
                    failed++
                    if (errRef == null) errRef = paperStats
                    // A user-started sync counts every failure as retryable; for example, three
                    // failures with retry set on only one give 3 if user-initiated, else 1.
                    if (userInitiated || outcome.retry) failedRetryable++
                }
            }

            if (failed == 0) Analytics.trackSync(
                SyncScope.ANNOTATIONS,
                EditMode.LEAVE
            ) else Analytics.INSTANCE.trackSyncFailed(
                errRef ?: SyncError(ErrorKind.UNKNOWN, null),
                SyncScope.ANNOTATIONS,
                EditMode.LEAVE
            )
            // Returns true even when some papers failed, as long as none counted as retryable.
            if (failedRetryable == 0) return true

            setSyncState(CatalogSyncState.Summary(failedRetryable, userInitiated))
            // Stays in the summary state until the deferred is completed from outside.
            val done = CompletableDeferred<Boolean>()
            worker = done
            return done.await()
        } finally {
            // Runs on return, exception or cancellation, so the summary never outlives the call.
            worker = null; setSyncState(null)
        }
    }

    fun setSyncState(u: CatalogSyncState?) {
        syncState.value = u
    }

    suspend fun processPaper(
        api: AccountStore,
        userId: String,
        paper: SyncEntry
    ): PaperOutcome {
        val request = PaperRequest(api, userId, paper.documentId, paper.fileId, paper.revision, paper.file)
        var outcome = PaperOutcome.EMPTY

        // A paper that is gone from Mendeley yields an empty outcome.
        if (paper.syncPages) {
            outcome = outcome.merge(
                runGuarded(api, userId, paper, request, pageStore, ResultToStats(3))
                    ?: return PaperOutcome.EMPTY
            )
        }
        // With syncPrefs false, only the page outcome is returned, which is EMPTY if syncPages is
        // also false.
        if (!paper.syncPrefs) return outcome

        outcome =
            outcome.merge(
                runGuarded(api, userId, paper, request, prefStore, ResultToStats(4))
                    ?: return PaperOutcome.EMPTY
            )
        return outcome
    }

    suspend fun runGuarded(
        api: AccountStore,
        userId: String,
        paper: SyncEntry,
        request: PaperRequest,
        store: suspend (PaperRequest) -> Any?,
        onSuccess: (Any?) -> SyncError?,
    ): PaperOutcome? {
        val uploadResult = runCatching { store(request) }
        // Null tells processPaper to drop the paper at once, without merging any outcome.
        if (removeMissingPaper(uploadResult.exceptionOrNull(), api, userId, paper)) return null
        val thrown = uploadResult.exceptionOrNull()
        // On success, onSuccess turns the result into an error or null with retry false; a thrown
        // error is always marked retryable.
        return if (thrown == null) PaperOutcome(onSuccess(uploadResult.getOrNull()), false)
        else PaperOutcome(SyncError.from(thrown), true)
    }

    suspend fun fetchPaperFile(
        api: AccountStore, userId: String, paper: SyncEntry
    ): PaperOutcome {
        // The lock callbacks write the outcome into this holder, so it stays EMPTY if neither of
        // them sets it.
        val resultRef = Ref.ObjectRef<PaperOutcome>()
        resultRef.element = PaperOutcome.EMPTY

        CatalogFileLock.tryLock(
            paper.file,
            BusyPaperOutcome(resultRef, null, 3),
            DownloadAction(this, api, userId, paper, resultRef, null)
        )

        return resultRef.element
    }
}
