/*
 * Holds the library screen's state and runs its sync with the server. Compose snapshot states
 * carry the documents, folders, folder memberships, trash, selection and dialogs, and plain
 * getters read them, so filteredDocuments and the other derived views recompute from whatever the
 * states hold. startSync launches runSync, which takes a plan from planSync and runs either
 * fullSync (documents, folders and trash, then every folder's memberships) or syncFolders (pending
 * folders only). Both go through syncMemberships and end in finishSync, which saves the catalog,
 * reports the result and may schedule a retry. Each sync bumps syncGeneration and rechecks
 * isCurrent after each suspension, so results from a superseded sync, another group or another
 * account are dropped.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.bradania.mendeley.R
import com.bradania.mendeley.billing.BillingManager
import java.io.File
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Construction registers the instance as current and reads the signed-in account id for both
 * itemProvider and currentAccountId, so one instance serves a single account. isCurrent and
 * snapshot compare that id with the active one, and refuse to apply or save results once the two
 * differ.
 */
class LibraryViewModel(
    val accountStore: AccountStore,
    val appContext: Context,
    val scope: CoroutineScope,
) {
    /**
     * Shared across instances: the retry delays, the last model made, and the per-account
     * throttles, so a new screen keeps any rate-limit wait already in force.
     */
    companion object {
        /**
         * finishSync indexes delaysMs by the failure count minus one, so once failures outnumber
         * its entries no retry is scheduled.
         */
        val retryPolicy = SyncRetryPolicy()

        /** The view model last made, the library route's: the route's caller hands the PDFs that WebDAV adds to it. */
        @JvmStatic var current: LibraryViewModel? = null

        // Sync throttling survives view model instances, keyed by account id.
        val throttleByAccount = LinkedHashMap<String?, SyncThrottle>()

        /**
         * Tests a document against the read filter by the filter's ordinal position, so reordering
         * ReadFilter's entries changes which test applies. Ordinal 0 keeps everything, 1 keeps
         * unread documents, 2 keeps unread ones with recorded reading progress, and 3 keeps read
         * ones. The trash view skips this test in filteredDocuments.
         */
        fun matchesFilter(item: Document, filterMode: ReadFilter): Boolean =
                when (filterMode.ordinal) {
                    0 -> true
                    1 -> !item.isRead
                    2 -> !item.isRead && ReadingHistory.hasProgress(item.id)
                    3 -> item.isRead
                    else -> throw NoWhenBranchMatchedException()
                }

        /** The title of a view, for the header and the view menu. */
        @JvmStatic
        fun titleRes(filter: LibraryFilter): Int =
                when (filter) {
                    // The when is an exhaustive expression over LibraryFilter, so adding a view
                    // without a branch here stops the code from compiling.
                    LibraryFilter.ALL -> R.string.library_title
                    LibraryFilter.RECENT_ADDED -> R.string.library_view_recent_added
                    LibraryFilter.UNREAD -> R.string.library_view_unread
                    LibraryFilter.IN_PROGRESS -> R.string.library_view_in_progress
                    LibraryFilter.RECENT_READ -> R.string.library_view_recent_read
                    LibraryFilter.FAVORITES -> R.string.library_view_favorites
                    LibraryFilter.FLAGGED -> R.string.library_view_flagged
                    LibraryFilter.UNSORTED -> R.string.library_view_unsorted
                    LibraryFilter.DUPLICATES -> R.string.library_view_duplicates
                    LibraryFilter.TRASH -> R.string.library_view_trash
                    LibraryFilter.ANNOTATIONS_PENDING -> R.string.library_view_annotations_pending
                    LibraryFilter.READ_NOT_CITED -> R.string.library_view_read_not_cited
                }
    }

    init {
        // The last instance constructed wins; dispose cancels jobs but leaves this reference in
        // place.
        current = this
    }

    /**
     * Group key, in the same form as currentGroupId, that trashState was loaded for.
     * selectLibraryFilter refetches the trash only when this key differs from the group on screen.
     */
    var trashLoadedFor: String? = null
    /**
     * Cache for documentIds(), keyed by the identity of the documents list it was built from, so
     * any setDocuments with a new list makes it miss.
     */
    var documentIdsCache: Pair<List<Document>, Set<String>>? = null
    /**
     * Last trimmed query that logSearch recorded, so running the same query again records no
     * second event.
     */
    var lastSearch: String? = null
    /**
     * Cache for folderTree(), keyed by the identity of the folders list, in the same way as
     * documentIdsCache.
     */
    var folderTreeCache: Pair<List<Folder>, FolderTree>? = null

    /** The lists worked out from the documents and folders; an import drops them to be worked out again. */
    val libraryCache = LibraryCache()

    inner class LibraryCache {
        // Only nulls both caches; the next documentIds() or folderTree() call rebuilds them from
        // the current lists.
        fun invalidate() {
            documentIdsCache = null
            folderTreeCache = null
        }
    }

    var pendingUploadFile: UploadFile? = null
    var importJob: Job? = null
    /**
     * Catalog progress. It is restored from the snapshot, reset to 0 on a group change, and set to
     * 2 by fullSync once a delta reports complete. While it is below 2, a non-automatic unlimited
     * request on a filled library fetches everything from scratch (planSync).
     */
    var catalogState: Int = 0
    /**
     * The running sync. startSync hands it back instead of starting another while it is active,
     * and selectGroup and dispose cancel it.
     */
    var syncJob: Job? = null
    /**
     * Bumped by every fullSync, syncFolders and selectGroup. A sync keeps the value it set at its
     * start, and isCurrent rejects its results once a later bump has happened.
     */
    var syncGeneration: Long = 0L
    /**
     * Plan of the sync now running. runSync sets it and clears it in its finally block, and
     * startSync compares new requests against it.
     */
    var currentPlan: SyncPlan? = null
    /**
     * Follow-up requested while a sync ran: null for none, otherwise the force flag that runSync
     * passes to the follow-up it launches in its finally block. startSync ORs new requests into
     * it, so once true it stays true until used.
     */
    var pendingRefresh: Boolean? = null
    /**
     * Delayed retry scheduled by finishSync; a newer retry, selectGroup and dispose each cancel
     * it.
     */
    var retryJob: Job? = null
    var lastFolderAttemptAt: Long? = null
    var lastCompletedAt: Long? = null
    var started: Boolean = false
    /** Receives a task in place of running it, when set ([exportHandler]); null runs tasks at once. */
    val actionInterceptor: ValueHandler? get() = exportHandler

    /**
     * Built with this model. matchesLibraryFilter reads its synced ids for ordinal 2, and
     * restoreSnapshot has it load its state after the documents are set.
     */
    val documentSync: DocumentSync = DocumentSync(this)
    /** The library's bulk download: its progress, and its closing message shown as the model's message. */
    val bulkDownload = BulkDownloadController(object : BulkDownloadController.Host {
        override val context: Context get() = appContext

        // The bulk download's closing message goes into messageState and replaces whatever message
        // was shown there.
        override fun showMessage(message: String) = this@LibraryViewModel.showMessage(message)
    }, documentSync)
    /**
     * In the shown code each change assigns a new list rather than changing one in place. This
     * keeps Compose readers updated and lets documentIds() key its cache on list identity.
     */
    val documentsState: MutableState<List<Document>> = mutableStateOf(emptyList())
    val foldersState: MutableState<List<Folder>> = mutableStateOf(emptyList())
    val auxiliaryDocuments: MutableState<List<Document>> = mutableStateOf(emptyList())
    val groupState: MutableState<Group?> = mutableStateOf(null)
    /** The groups the account belongs to, as last loaded. */
    val groupsState: MutableState<List<GroupEntry>> = mutableStateOf(emptyList())
    /**
     * Set by fullSync to whether the library is empty when it starts, and cleared when that sync
     * succeeds or fails and on a group change.
     */
    val isInitialSyncing: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Single message slot: each showMessage replaces the previous text, and refreshSyncSummary
     * compares against it to learn whether the sync summary is still shown.
     */
    val messageState: MutableState<String?> = mutableStateOf(null)
    /**
     * Formats the sync-done text from the document and folder counts. Its lastMessage keeps the
     * text last shown, so refreshSyncSummary can update that text in place.
     */
    val syncSummary: SyncSummary = SyncSummary { documentCount: Int, folderCount: Int ->
        appContext.getString(R.string.library_sync_done, documentCount, folderCount)
    }
    // A po3 as well, as the sort items (LambdaDispatcher 21) close the menu through it.
    @Suppress("UNCHECKED_CAST")
    val showSortMenu: MutableState<Boolean> = StateFactory.mutableStateOf(false) as MutableState<Boolean>
    /**
     * Saves and loads snapshots for the account read at construction; persistSnapshot,
     * saveCatalog, saveDocument and restoreSnapshot all go through it.
     */
    val itemProvider: CatalogItemProvider =
            CatalogItemProvider(appContext, accountStore.currentAccountId())
    val currentAccountId: String? = accountStore.currentAccountId()
    /**
     * Start time of the last successful fullSync, which the delta loader receives as the next
     * request's cursor. It is null until a sync or a snapshot sets it, and snapshot() returns null
     * while it is null.
     */
    val syncCursor: MutableState<String?> = mutableStateOf(null)
    /**
     * Folder-membership loading state. finishSync clears it once no folder is pending, and
     * isFolderLoaded treats null as every folder being loaded.
     */
    val folderSyncStateHolder: MutableState<FolderSyncState?> = mutableStateOf(null)
    val syncProgressState: MutableState<SyncProgress?> = mutableStateOf(null)
    /**
     * Per-folder counter bumped through the membership callbacks. applyFetchedMemberships treats a
     * fetched value whose recorded version differs from this counter as stale, and a group change
     * clears it.
     */
    val folderVersions = LinkedHashMap<String, Long>()
    val searchActive: MutableState<Boolean> = mutableStateOf(false)
    val searchQueryState: MutableState<String> = mutableStateOf("")
    val sortOrderState: MutableState<LibrarySort> = mutableStateOf(LibrarySort.TITLE)
    // Snapshot states that are also po3, as the tab switch (SwitchTask 6) takes them.
    @Suppress("UNCHECKED_CAST")
    val libraryFilterState: MutableState<LibraryFilter> = StateFactory.mutableStateOf(LibraryFilter.ALL) as MutableState<LibraryFilter>
    /**
     * A document passes when any of its tags is in the set; an empty set lets every document
     * through.
     */
    val tagFiltersState: MutableState<Set<String>> = mutableStateOf(emptySet())
    val readFilterState: MutableState<ReadFilter> = mutableStateOf(ReadFilter.ALL)
    val trashState: MutableState<List<Document>> = mutableStateOf(emptyList())
    /**
     * Folder id to document ids for folders with known memberships. It is null until a snapshot or
     * a sync sets it, and childFolders shows no sub-folders while it is null.
     */
    val membershipsState: MutableState<Map<String, Set<String>>?> = mutableStateOf(null)
    @Suppress("UNCHECKED_CAST")
    val selectedFolderState: MutableState<Folder?> = StateFactory.mutableStateOf(null) as MutableState<Folder?>
    /**
     * Collapsed collections are kept through CollectionPrefs; collapseScopeKey() chooses which
     * fold set applies.
     */
    val collapseStore: CollapseStore =
            CollapseStore(CollectionPrefs::collapsedCollections, CollectionPrefs::updateCollapsedCollections)
    /** The drawer's collection filter text. */
    @JvmField
    val collectionFilter = CollectionFilter()
    /**
     * Ids of selected documents. selectedDocuments resolves them against the current view's
     * source, so ids of documents outside that source are ignored.
     */
    val selectedIdsState: MutableState<Set<String>> = mutableStateOf(emptySet())
    val selectionModeState: MutableState<Boolean> = mutableStateOf(false)
    val renameTarget: MutableState<Any?> = mutableStateOf(null)
    /**
     * The upload awaiting confirmation. confirmPendingUpload and dismissPendingUpload both clear
     * it before their network work, so the dialog closes at once.
     */
    val pendingUploadDialogState: MutableState<PendingAdd?> = mutableStateOf(null)
    /**
     * Set by addDocument when an upload starts; while it is true, addDocument starts no other
     * upload.
     */
    val uploadingState: MutableState<Boolean> = mutableStateOf(false)
    /** The name of the PDF being uploaded, as the upload banner shows it. */
    var uploadingName = ""
    val pendingImportState: MutableState<PendingImport?> = mutableStateOf(null)
    /** The outcome of the last archive import, shown until dismissed; null for none. */
    val lastImportSummary: MutableState<Any?> = mutableStateOf(null)
    /**
     * Uploads waiting behind the running one. startNextUpload takes them first in, first out, and
     * uploadQueueSize mirrors the count as observable state.
     */
    val uploadQueue = ArrayDeque<PendingUpload>()
    val uploadQueueSize: MutableIntState = mutableIntStateOf(0)
    val detailDocument: MutableState<Any?> = mutableStateOf(null)
    val noteTarget: MutableState<Any?> = mutableStateOf(null)
    val sheetState: MutableState<LibrarySheet?> = mutableStateOf(null)
    val folderBrowserVisible: MutableState<Boolean> = mutableStateOf(false)
    val watchedFolderStatus: MutableState<WatchedFolderInfo?> = mutableStateOf(null)
    val exportTarget: MutableState<Any?> = mutableStateOf(null)
    val deleteTarget: MutableState<Any?> = mutableStateOf(null)
    /** The swipe actions being edited in the swipe-action dialog; null while it is closed. */
    @JvmField val swipeActions: MutableState<List<String>?> = mutableStateOf(null)
    /** The storage request whose WebDAV dialog or hint is pending; null for none. */
    @JvmField val storageRequest: MutableState<StorageRequest?> = mutableStateOf(null)
    /** The kind of batch export whose screen is open; null while it is closed. */
    @JvmField val batchKind: MutableState<BatchKind?> = mutableStateOf(null)
    @JvmField val showImport: MutableState<Boolean> = mutableStateOf(false)
    /** Start of a shift-range selection; null while nothing is selected. */
    @JvmField val selectionAnchor: MutableState<Document?> = mutableStateOf(null)
    /** Asks for the notification permission before a download task, once (TaggedLambda 25); the route sets it on every pass. */
    @JvmField var exportHandler: ValueHandler? = null
    /**
     * The selected folder, or LibraryFilter.UNSORTED, while its memberships still load and so its
     * list is incomplete; null when the list shows everything it can.
     */
    @JvmField val pendingCollection: State<Any?> = derivedStateOf {
        // Recomputes when the selected folder, libraryFilter or the folder sync state changes.
        // Example: with folder F selected and F in neither the synced nor the cached ids, the
        // value is F; once either set holds F, the value is null.
        val folder = selectedFolder
        if (folder != null) {
            if (isFolderLoaded(folder.id)) null else folder
        } else if (libraryFilter == LibraryFilter.UNSORTED && !allFoldersSynced()) {
            LibraryFilter.UNSORTED
        } else {
            null
        }
    }

    /** The library the list shows: the selected group with its name, or null for the personal library. */
    val source: LibrarySource? get() = group?.let { g -> LibrarySource(g.id, groupsState.value.firstOrNull { it.id == g.id }?.name) }

    /** The range of a shift-selection, present while selecting from an anchor. */
    val selectionRange: LibrarySelectionRange?
        get() {
            val anchor = selectionAnchor.value
            // Needs both selection mode and an anchor. The range is built over the current
            // filtered list, so it follows the visible order.
            return if (selectionMode && anchor != null) LibrarySelectionRange(anchor, filteredDocuments()) else null
        }

    /** The documents the search finds; empty while no query is typed. */
    val searchResults: List<Document> get() = if (searchQuery.isBlank()) emptyList() else filteredDocuments()

    /**
     * Whether the selected folder's list is whole and shows anything; false while its memberships
     * still load, so that the library says the folder loads.
     */
    fun matchesFolder(folderId: String): Boolean = isFolderLoaded(folderId) && filteredDocuments().isNotEmpty()

    /** Access to sync the library's source: granted with the signed-in account's tokens. */
    fun checkAccess(interactive: Boolean, reason: AccessReason, silent: Boolean): AccessResult {
        // interactive, reason and silent do not affect the result: only whether stored tokens
        // exist for the current account.
        val tokens = accountStore.currentAccountId()?.let { AccountPrefs.loadTokens(it) }
        return if (tokens == null) AccessResult.DENIED else AccessGranted(tokens)
    }

    /** Selects every document the list shows. */
    fun selectAll() {
        selectionModeState.value = true
        // Replaces the selection instead of adding to it; the LinkedHashSet keeps the list's
        // order.
        selectedIdsState.value = filteredDocuments().mapTo(LinkedHashSet()) { it.id }
    }

    /** Stops the sync and its retry when the screen leaves the composition. */
    fun dispose() {
        syncJob?.cancel()
        retryJob?.cancel()
    }

    val selectedIds: Set<String> get() = selectedIdsState.value

    /**
     * Trashes the selected documents unless the trash view is shown. The selection clears before
     * the network calls start.
     */
    fun trashSelected() {
        val selected = selectedDocuments()
        if (selected.isNotEmpty() && libraryFilter != LibraryFilter.TRASH) {
            clearSelection()
            scope.launch {
                // Documents are trashed one call after another; the local lists change only after
                // every call has returned.
                selected.forEach { accountStore.trashDocument(it.id) }
                // The trashed papers leave the list for the trash, as the next sync lists them.
                setDocuments(documents - selected.toSet())
                setTrash(trash + selected)
                // Saves the changed lists in the background, so a restored snapshot shows them
                // before the next sync.
                persistSnapshot()
            }
        }
    }

    val tagFilters: Set<String> get() = tagFiltersState.value

    val selectionMode: Boolean get() = selectionModeState.value

    /** Sub-folders of the selected folder, shown only while browsing without a search. */
    fun childFolders(): List<Folder> {
        val folder = selectedFolder
        // Sub-folders are hidden during a search, in selection mode and while memberships are
        // null. A folder with no entry in the tree's children map also yields an empty list.
        if (folder != null && searchQuery.isBlank() && !selectionMode && memberships != null) {
            val children = folderTree().children[folder.id]
            if (children != null) {
                return children
            }
        }
        return emptyList()
    }

    val trash: List<Document> get() = trashState.value

    /** Up to three names of folders whose memberships are not loaded yet. */
    fun pendingFolderNames(): String? {
        // With no folder sync state every folder counts as loaded, so there are no names.
        if (folderSyncState == null) return null
        val names = ArrayList<String>()
        var truncated = false
        for (folder in folders) {
            if (isFolderLoaded(folder.id)) continue
            // Reaching a fourth unloaded folder only flags truncation. Example: unloaded A, B, C,
            // D gives "A, B, C…"; exactly A, B, C gives "A, B, C" without the ellipsis.
            if (names.size >= 3) {
                truncated = true
                break
            }
            names.add(folder.name)
        }
        if (names.isEmpty()) return null
        return names.joinToString(", ").plus(if (truncated) "\u2026" else "")
    }

    val isUploading: Boolean get() = uploadingState.value

    val libraryFilter: LibraryFilter get() = libraryFilterState.value

    /**
     * Builds the shown list in fixed stages: source (trash or documents), folder scope, library
     * view, search, tag filter and read filter, then sorting. Each stage reads snapshot state, so
     * a composition that calls this method follows all of them.
     */
    fun filteredDocuments(): List<Document> {
        val source = if (libraryFilter == LibraryFilter.TRASH) trash else documents
        // Duplicate ids are worked out only for the duplicates view, since duplicateIds groups the
        // whole library.
        val duplicateIds = if (libraryFilter == LibraryFilter.DUPLICATES) duplicateIds() else emptySet()
        // Null means no folder is selected, so the folder test passes. An empty set, which an
        // unloaded folder without pending memberships gives, filters out every document.
        val folderDocumentIds = selectedFolderDocumentIds()
        val inScope = source.filter {
            (folderDocumentIds == null || it.id in folderDocumentIds) &&
                    matchesLibraryFilter(it, libraryFilter, duplicateIds)
        }
        val searched = inScope.filter {
            // Case-insensitive substring match over the title, the author text and each tag. "smi"
            // matches the author text "Smith, J." and the tag "smiles".
            searchQuery.isBlank() ||
                    it.title.contains(searchQuery, ignoreCase = true) ||
                    it.authorsText.contains(searchQuery, ignoreCase = true) ||
                    it.tags.any { tag -> tag.contains(searchQuery, ignoreCase = true) }
        }
        val tagged = searched.filter { tagFilters.isEmpty() || it.tags.any { tag -> tag in tagFilters } }
        val readFiltered = tagged.filter {
            // The trash view ignores the read filter.
            libraryFilter == LibraryFilter.TRASH || matchesFilter(it, readFilterState.value)
        }
        val filter = libraryFilter
        val sort = sortOrderState.value
        // The view's own order takes precedence over the chosen sort. The recently-read and
        // in-progress views sort by last opening, recent-added by addedAt, and duplicates by key
        // and then title; only other views use sortOrderState. In descending order, null values
        // such as never-opened documents sort last.
        val comparator: Comparator<Document> =
                if (filter == LibraryFilter.RECENT_READ || filter == LibraryFilter.IN_PROGRESS) {
                    compareByDescending { ReadingHistory.lastOpenedAt(it.id) }
                } else if (filter == LibraryFilter.RECENT_ADDED) {
                    compareByDescending { it.addedAt }
                } else if (filter == LibraryFilter.DUPLICATES) {
                    compareBy<Document> { DuplicateKeys.keyOf(it) }
                            .thenBy(String.CASE_INSENSITIVE_ORDER) { it.title }
                } else if (sort == LibrarySort.TITLE) {
                    compareBy(String.CASE_INSENSITIVE_ORDER) { it.title }
                } else if (sort == LibrarySort.ADDED) {
                    compareByDescending { it.addedAt }
                } else if (sort == LibrarySort.YEAR) {
                    // Newest year first, with ties broken by title.
                    compareByDescending<Document> { it.year }
                            .thenBy(String.CASE_INSENSITIVE_ORDER) { it.title }
                } else {
                    // The remaining sort compares the author text, ignoring case.
                    compareBy(String.CASE_INSENSITIVE_ORDER) { it.authorsText }
                }
        return readFiltered.sortedWith(comparator)
    }

    suspend fun importWatchedFolder() {
        // Watched-folder imports belong to the personal library only; together with the group
        // check after the import, this keeps imported files out of a group's list.
        if (group != null) return
        val result = runCatching {
            WatchedFolderImporter(appContext, accountStore).importAll { message: String -> showMessage(message) }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            // Any exception from the import shows the failure message with the error's text, and
            // nothing is added.
            showError(R.string.library_watched_import_failed, error)
            return
        }
        val outcome = result.getOrThrow()
        val imported = outcome.documents
        val failed = outcome.failedCount
        // Nothing imported and nothing failed: no message is shown.
        if (imported.isEmpty() && failed == 0) return
        if (imported.isNotEmpty() && group == null) {
            setDocuments(documents + imported)
        }
        // Failures take priority: 3 imported and 1 failed shows only the failure message with "1".
        val message = if (failed > 0) {
            appContext.getString(R.string.library_watched_import_failed, failed.toString())
        } else {
            appContext.getString(R.string.library_watched_imported, imported.size)
        }
        showMessage(message)
    }

    /**
     * True when there is no folder sync state, otherwise only when pendingFolderIds(folders) is
     * empty.
     */
    fun allFoldersSynced(): Boolean =
            folderSyncState?.pendingFolderIds(folders)?.isEmpty() ?: true

    fun isFolderLoaded(folderId: String): Boolean {
        val state = folderSyncState ?: return true
        // A folder counts as loaded when the state lists it among its synced or cached ids.
        return state.syncedFolderIds.contains(folderId) || state.cachedFolderIds.contains(folderId)
    }

    /** Re-renders the sync summary with current counts while it is still the visible message. */
    fun refreshSyncSummary() {
        val shown = messageState.value
        val documentCount = documents.size
        val folderCount = folders.size
        val summary = syncSummary
        val last = summary.lastMessage
        var updated: String? = null
        // Acts only while the sync summary is still the visible message, so a newer message is
        // left alone; an unchanged text triggers no update.
        if (last != null && shown == last) {
            val text = summary.format(documentCount, folderCount)
            if (text != last) {
                summary.lastMessage = text
                updated = text
            }
        }
        if (updated != null) {
            showMessage(updated)
        }
    }

    /**
     * Tests a document against a library view by the view's ordinal position, so reordering
     * LibraryFilter's entries changes which test applies. Any branch that does not return leaves
     * the method returning false.
     */
    fun matchesLibraryFilter(document: Document, filter: LibraryFilter, duplicateIds: Set<String>): Boolean {
        when (filter.ordinal) {
            0, 9 -> return true
            1 -> {
                // Compares text timestamps against Instant.toString of now minus 14 days; the
                // order holds only when addedAt uses that same ISO-8601 UTC form. A missing
                // addedAt becomes "", which sorts before any cutoff, so it never counts as recent.
                val added = document.addedAt ?: ""
                val cutoff = Instant.now().minus(14L, ChronoUnit.DAYS).toString()
                if (added >= cutoff) return true
            }
            // Passes unread documents that documentSync lists as synced.
            2 -> if (!document.isRead && documentSync.getSyncedIds().contains(document.id)) return true
            3 -> if (!document.isRead && ReadingHistory.hasProgress(document.id)) return true
            4 -> if (ReadingHistory.lastOpenedAt(document.id) != null) return true
            5 -> return document.isFavorite
            6 -> return document.flagged
            7 -> {
                // Passes documents in no known folder. Until every folder is synced, or while
                // memberships are null, no document passes, so documents whose folder is still
                // loading do not show as unsorted.
                val filed = if (allFoldersSynced()) memberships?.values?.flatten()?.toSet() else null
                if (filed != null && !filed.contains(document.id)) return true
            }
            8 -> return duplicateIds.contains(document.id)
            10 -> {
                // With an annotation index loaded and sync enabled, a document passes when the
                // index has no entry for it under this scope and either a pending change is queued
                // for it or it was opened within AnnotationPolicy.recentWindow. With no index, no
                // document passes.
                val scopeKey = AnnotationScopes.keyFor(group?.id)
                val documentId = document.id
                val openedAt = ReadingHistory.lastOpenedAt(documentId)
                val now = Instant.now()
                val index = AnnotationSyncStatus.index.value
                if (index != null) {
                    if (!AnnotationSyncStatus.enabled.value) return false
                    val key = AnnotationKey(scopeKey, documentId)
                    val synced = index.entries.containsKey(AnnotationKey(scopeKey, documentId))
                    val pending = AnnotationSyncStatus.pendingKeys.value.contains(key)
                    // An opening time of zero or less counts as never opened.
                    val opened = openedAt?.takeIf { it > 0L }?.let { Instant.ofEpochMilli(it) }
                    if (!synced && (pending || opened != null && !opened.isBefore(now.minus(AnnotationPolicy.recentWindow)))) {
                        return true
                    }
                }
            }
            11 -> {
                // Read documents other than the one the chosen citation source cites.
                val cited = (FeatureFlags.citationSource.value as CitationSource?)?.documentId
                if (document.isRead && document.id != cited) return true
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return false
    }

    /** Whether a sync started as [generation] for [groupKey] may still apply its results. */
    fun isCurrent(generation: Long, groupKey: String): Boolean =
            generation == syncGeneration && groupKey == currentGroupId &&
                    Accounts.activeId() == currentAccountId && scope.isActive

    /** Applies fetched folder memberships; returns the folders whose data went stale meanwhile. */
    fun applyFetchedMemberships(batch: MembershipBatch): List<String> {
        val fetched = batch.fetched
        // Nothing fetched: no state changes and nothing is stale.
        if (fetched.isEmpty()) return emptyList()
        val folderIds = folders.map { it.id }.toSet()
        val updated = LinkedHashMap(memberships ?: emptyMap())
        val loaded = (folderSyncState?.syncedFolderIds ?: emptySet()).toMutableSet()
        val stale = ArrayList<String>()
        for ((key, value) in fetched) {
            // Fetched entries for folders no longer in the list are dropped without being reported
            // as stale.
            if (folderIds.contains(key)) {
                // Example: a folder fetched while its counter was 2 and bumped to 3 before this
                // call is stale. Its older memberships stay and it remains pending.
                if ((folderVersions[key] ?: 0L) != value.second) {
                    stale.add(key)
                    continue
                }
                updated[key] = value.first
                loaded.add(key)
            }
        }
        // Clearing the map means a second call with the same batch applies nothing.
        fetched.clear()
        // Stale folders are taken back out of the batch's completed count.
        batch.completed -= stale.size
        val state = folderSyncState
        // Newly loaded folders leave the pending memberships, which serve only folders still
        // loading; a null state stays null.
        setFolderSyncState(
                state?.copy(syncedFolderIds = loaded, memberships = state.memberships.filterKeys { it !in loaded })
        )
        setMemberships(updated)
        return stale
    }

    fun startNextUpload() {
        val queue = uploadQueue
        // An empty queue does nothing.
        val next = queue.removeFirstOrNull() ?: return
        uploadQueueSize.intValue = queue.size
        addDocument(next.name, next.file)
        // Still not uploading after addDocument means it refused the upload, for example at the
        // paywall, so the rest of the queue is dropped.
        if (!isUploading) {
            queue.clear()
            uploadQueueSize.intValue = 0
        }
    }

    fun bumpFolderVersion(folderId: String) {
        // A missing counter counts as 0, so the first bump stores 1.
        folderVersions[folderId] = (folderVersions[folderId] ?: 0L) + 1L
    }

    fun logSearch() {
        val query = searchQuery.trim()
        // Blank queries and a repeat of the last logged query record nothing.
        if (query.isEmpty() || query == lastSearch) return
        lastSearch = query
        val wordCount = Analytics.countWords(query)
        // The result count reflects the list as currently filtered, with its view, tag and read
        // filters.
        val resultCount = filteredDocuments().size
        val trimmed = query.trim()
        // A leading "#" marks a tag search and a DOI-shaped query a DOI search; anything else is
        // text. The event carries the kind and counts, not the query.
        val kind = if (trimmed.startsWith("#")) {
            SearchKind.TAG
        } else if (Analytics.doiPattern.matches(trimmed)) {
            SearchKind.DOI
        } else {
            SearchKind.TEXT
        }
        val params = SearchEvents.params("library", wordCount, resultCount)
        Analytics.recordEvent(
                Analytics.INSTANCE, "Search.run",
                params + mapOf("area" to "library_field", "field" to kind.analyticsName), 4
        )
        UsageMilestones.record(Milestone.FIRST_SEARCH)
    }

    fun buildShareEntries(documents: List<Document>): ArrayList<ShareEntry> {
        // Reads the account's sync-catalog preferences and skips values that are not strings or
        // that CatalogStore.decode rejects.
        val prefsName = Accounts.scopedName("sync_catalog", accountStore.currentAccountId())
        val all = appContext.getSharedPreferences(prefsName, 0).all
        val entries = ArrayList<CatalogEntry>()
        for ((key, value) in all) {
            val text = value as? String
            val entry = if (text != null) CatalogStore.decode(key, text) else null
            if (entry != null) {
                entries.add(entry)
            }
        }
        val groupId = group?.id
        val cachedFile: (String) -> File = accountStore::getDocumentFile
        val byDocument = entries.groupBy { it.documentKey }
        val result = ArrayList<ShareEntry>(documents.size)
        for (document in documents) {
            val id = document.id
            val candidates = (byDocument[id] ?: emptyList()).map { it to cachedFile(it.id) }
            // Among a document's catalog entries, prefers one whose cached file exists and then
            // the newest file; compareBy ranks false below true, so an existing file wins. With no
            // entries, the file and the label are null.
            val best = candidates.maxWithOrNull(
                    compareBy({ it.second.exists() }, { it.second.lastModified() })
            )
            val file = best?.second
            var title = document.title
            if (title.isBlank()) {
                // A blank title falls back to the file name without its extension, then to the
                // document id.
                title = file?.nameWithoutExtension ?: id
            }
            var authors = document.authorList
            if (authors.isEmpty()) {
                // Without a structured author list, the author text is split on ", " and blank
                // parts are dropped.
                authors = document.authorsText.split(", ").filter { !it.isBlank() }
            }
            val label = best?.first?.displayName?.takeIf { !it.isBlank() }
            result.add(ShareEntry(file, document.year, id, title, label, groupId, authors))
        }
        return result
    }

    fun persistSnapshot() {
        // Fire-and-forget save. Nothing is saved before the first cursor or after an account
        // switch, because snapshot() then returns null.
        val snapshot = snapshot() ?: return
        scope.launch { itemProvider.save(snapshot) }
    }

    suspend fun saveCatalog(): Boolean {
        // Awaited save that returns false when there is nothing to save or saving threw. A
        // CancellationException is rethrown so that cancelling the sync still stops it.
        val snapshot = snapshot() ?: return false
        val result = runCatching { itemProvider.save(snapshot) }
        val error = result.exceptionOrNull()
        if (error != null && error is CancellationException) throw error
        return result.isSuccess
    }

    /** Drops pending memberships of loaded or removed folders and of documents no longer present. */
    fun pruneFolderMemberships() {
        // Keeps pending memberships only for folders that still exist and are not loaded, and only
        // ids of documents still in the library. A folder left with no ids is dropped, and the
        // state is written only when something changed.
        val state = folderSyncState ?: return
        val pending = state.memberships
        if (pending.isEmpty()) return
        val known = documentIds()
        val folderIds = folders.map { it.id }.toSet()
        val kept = pending.mapNotNull { (folderId, ids) ->
            if (folderIds.contains(folderId) && !isFolderLoaded(folderId)) {
                val present = ids.filter { known.contains(it) }.toSet()
                if (present.isNotEmpty()) folderId to present else null
            } else {
                null
            }
        }.toMap()
        if (kept != pending) {
            setFolderSyncState(state.copy(memberships = kept))
        }
    }

    suspend fun runSync(force: Boolean, trigger: SyncTrigger) {
        val plan = planSync(force, trigger, true)
        // Published so that startSync can judge requests made while this sync runs.
        currentPlan = plan
        try {
            when (plan) {
                NoSync -> Unit
                SyncLocked -> {
                    // A locked sync asks the feature gate and shows the locked message; nothing is
                    // fetched.
                    FeatureGate.request(PaywallFeature.LIBRARY_SYNC)
                    showMessage(appContext.getString(R.string.purchase_status_sync_locked))
                }
                is FullSync -> fullSync(plan.cursor, trigger)
                is FolderSync -> syncFolders(plan.folderIds, trigger)
                else -> throw NoWhenBranchMatchedException()
            }
        } finally {
            currentPlan = null
            // Runs when the sync ends, whether it succeeded or failed. A queued follow-up runs as
            // a manual sync with the remembered force flag and becomes the new syncJob.
            val pending = pendingRefresh
            if (pending != null) {
                pendingRefresh = null
                syncJob = scope.launch { runSync(pending, SyncTrigger.MANUAL) }
            }
        }
    }

    suspend fun loadWatchedFolderStatus() {
        val result = runCatching {
            // Reads the status on the IO dispatcher. Any error, or a folder with no files, hides
            // the status.
            withContext(Dispatchers.IO) { WatchedFolders.status(appContext, accountStore) }
        }
        val info = result.getOrNull()
        watchedFolderStatus.value = if (info != null && info.fileCount > 0) info else null
    }

    fun addDocument(name: String, file: UploadFile) {
        val entitlements = BillingManager.entitlement
        val entitled = entitlements.isEntitled()
        // Users without an entitlement go through the paywall, and a refused request starts
        // nothing.
        if (!entitled) {
            if (!FeatureGate.request(PaywallFeature.ADD_PDF_TO_MENDELEY)) {
                return
            }
        }
        // The call is ignored while an upload runs.
        if (!isUploading) {
            uploadingName = name
            setUploading(true)
            showMessage(appContext.getString(R.string.library_add_uploading, name))
            // The file's bytes are read on the IO dispatcher inside the import job.
            scope.launch { ImportLibraryJob(this@LibraryViewModel, { withContext(Dispatchers.IO) { file.readBytes(appContext) } }, false, name).run() }
        }
    }

    fun addToSelectedFolder(items: List<Document>) {
        val folder = selectedFolder
        // With no folder open, or nothing to add, nothing happens and the selection stays.
        if (folder == null || items.isEmpty()) return
        clearSelection()
        // Documents are added to the folder one call after another; the local memberships are not
        // updated here.
        scope.launch { items.forEach { accountStore.addDocumentToFolder(folder.id, it.id) } }
    }

    /**
     * Adds the pending upload with its title, authors (one line, "Last First, ...") and year as
     * corrected in its confirm: the server's document takes them, the personal library's list
     * shows it, and the next queued upload starts.
     */
    fun confirmPendingUpload(title: String, authors: String, year: String) {
        // Nothing happens unless an upload awaits confirmation; the dialog closes before the
        // network call.
        val dialog = pendingUploadDialog ?: return
        pendingUploadDialogState.value = null
        scope.launch {
            try {
                // Each comma-separated author is split at its first space: "Smith John" gives
                // AuthorName("John", "Smith"), and a single word "Smith" gives AuthorName("",
                // "Smith"). A year that does not parse as an integer, such as "n.d.", is sent as
                // null.
                val names = authors.split(',').map { it.trim() }.filter { it.isNotEmpty() }
                    .map { AuthorName(it.substringAfter(' ', "").trim(), it.substringBefore(' ')) }
                val added = accountStore.updateDocumentMetadata(dialog.upload.document.id, title.trim(), names, year.trim().toIntOrNull())
                // The add went through, so completePendingDocument no longer deletes the document.
                val pending = PreferenceStore(appContext, 2).preferences
                // Removes the key only if it still names this document, so the id of a newer
                // pending upload is kept.
                if (pending.getString("documentId", null) == added.id) pending.edit().remove("documentId").apply()
                // The upload is the personal library's, so a group shown now does not list it.
                if (group == null) setDocuments(documents + Document.of(added))
                persistSnapshot()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                showError(R.string.library_add_failed, e)
            }
            // Runs after both success and failure, so a failed add does not stall the queue.
            startNextUpload()
        }
    }

    fun dismissPendingUpload() {
        val dialog = pendingUploadDialog ?: return
        pendingUploadDialogState.value = null
        // Cancelling the confirm reports the add as cancelled and deletes the server document the
        // upload created.
        Analytics.INSTANCE.trackPdfAddFailed("confirm", ErrorKind.CANCELLED, PdfVia.ADD_BUTTON)
        scope.launch { accountStore.deleteDocument(dialog.upload.document.id) }
    }

    fun showError(messageRes: Int, error: Throwable) {
        // A null error message becomes an empty argument, so the string still formats.
        val message = error.message
        showMessage(appContext.getString(messageRes, message ?: ""))
    }

    /** Decides which kind of sync, if any, a request from [trigger] should run. */
    fun planSync(force: Boolean, trigger: SyncTrigger, allowFullRefresh: Boolean): SyncPlan {
        val empty = documents.isEmpty()
        val state = folderSyncState
        val pending = folderSyncState?.pendingFolderIds(folders) ?: emptyList()
        val cursor = syncCursor.value
        val entitlements = BillingManager.entitlement
        val freeTierForced = DeveloperSettings.simulateFreeTier()
        // Unlimited means Pro ownership, or an entitlement while the free-tier simulation is off.
        val unlimited = entitlements.ownsPro ||
                (entitlements.isEntitled() && !freeTierForced)
        val now = System.currentTimeMillis()
        val nextAllowed = throttle().nextAllowedAt
        val earlyCatalog = allowFullRefresh && catalogState < 2
        // Automatic requests only resume folder memberships and never fetch documents. They need
        // documents present, a folder state with fewer than 3 attempts, pending folders, and the
        // account's throttle window to have passed.
        if (trigger == SyncTrigger.AUTOMATIC) {
            var plan: SyncPlan = NoSync
            if (!empty && state != null && state.attemptCount < 3 && pending.isNotEmpty() &&
                    (nextAllowed == null || now >= nextAllowed)) {
                val resume = state.resumeRequired
                if (unlimited) {
                    // Unlimited users resume automatically only within an hour of the state's
                    // start, unless the state is marked for resuming. A start that fails to parse
                    // counts as 0, i.e. long ago. Example: the epoch-start state that
                    // restoreSnapshot builds is never resumed automatically.
                    if (!resume) {
                        val startedAt = runCatching { Instant.parse(state.startedAt).toEpochMilli() }
                                .getOrDefault(0L)
                        if (now - startedAt > 3600000L) {
                            return plan
                        }
                    }
                    plan = FolderSync(pending)
                    return plan
                }
                // Limited users resume automatically only a state that is marked for resuming.
                if (resume) {
                    plan = FolderSync(pending)
                }
            }
            return plan
        }
        // Outside launch, limited users may fetch an empty library from scratch or resume a marked
        // state; otherwise the sync is locked.
        if (!unlimited && trigger != SyncTrigger.LAUNCH) {
            if (empty) return FullSync(null)
            if (state != null && state.resumeRequired) return FolderSync(pending)
            return SyncLocked
        }
        // A forced request, or an unfinished catalog for an unlimited user with documents, fetches
        // everything from scratch. Otherwise an empty library starts from scratch and a filled one
        // continues from the cursor.
        if (force) return FullSync(null)
        if (!empty && earlyCatalog && unlimited) return FullSync(null)
        return FullSync(if (empty) null else cursor)
    }

    fun saveDocument(document: Document) {
        // Saves one document in the background without touching the snapshot.
        scope.launch { itemProvider.saveDocument(document) }
    }

    suspend fun completePendingDocument() {
        val store = PreferenceStore(appContext, 2)
        // Deletes the server document whose id is kept under "documentId". confirmPendingUpload
        // removes that key after a confirmed add, so this deletes only unconfirmed uploads. A
        // failed delete keeps the key for a later attempt.
        val documentId = store.preferences.getString("documentId", null) ?: return
        val result = runCatching { accountStore.deleteDocument(documentId) }
        if (result.isSuccess) {
            // Removes the key only if it still holds the same id.
            if (store.preferences.getString("documentId", null) == documentId) {
                val editor = store.preferences.edit()
                editor.remove("documentId")
                editor.apply()
            }
        }
    }

    suspend fun restoreSnapshot() {
        // Without a snapshot for the group on screen, nothing changes.
        val snapshot = itemProvider.load(currentGroupId) ?: return
        val snapshotMemberships = snapshot.memberships
        val snapshotFolders = snapshot.folders
        val savedState = snapshot.folderState
        var state: FolderSyncState? = null
        if (savedState == null) {
            // A snapshot without a folder state, whose folders do not all have memberships, gets a
            // state built from the folders that do have them. It starts at the epoch, so
            // planSync's one-hour rule keeps automatic syncs from resuming it.
            if (snapshotFolders.isNotEmpty() && !snapshotFolders.all { snapshotMemberships.containsKey(it.id) }) {
                val loaded = snapshotFolders.map { it.id }.filter { snapshotMemberships.containsKey(it) }.toSet()
                state = FolderSyncState("1970-01-01T00:00:00Z", loaded, resumeRequired = false)
            }
        } else {
            state = savedState
        }
        setFolderSyncState(state)
        setDocuments(snapshot.documents)
        documentSync.loadSyncState()
        foldersState.value = snapshotFolders
        setMemberships(snapshotMemberships)
        setTrash(snapshot.trash)
        // The restored trash counts as loaded for this group, so opening the trash view does not
        // refetch it.
        trashLoadedFor = currentGroupId
        syncCursor.value = snapshot.cursor
        catalogState = snapshot.catalogState
        // Only the personal library's size is stored.
        if (group == null) {
            val size = documents.size
            val preferences = LibraryStats.preferences()
            if (preferences != null && preferences.getInt("library_size", -1) != size) {
                val editor = preferences.edit()
                editor.putInt("library_size", size)
                editor.apply()
            }
        }
        // Runs last, once documents and folders are in place, because pruning reads both.
        pruneFolderMemberships()
    }

    fun clearSelection() {
        selectionModeState.value = false
        selectedIdsState.value = emptySet()
    }

    suspend fun fullSync(cursor: String?, trigger: SyncTrigger) {
        // A new generation turns every remaining step of an earlier sync into a no-op through
        // isCurrent.
        val generation = 1L + syncGeneration
        syncGeneration = generation
        val groupId = group?.id
        val groupKey = currentGroupId
        // An empty library ignores the cursor and fetches everything, and its folder state is
        // marked for resuming.
        val requestCursor = if (documents.isEmpty()) null else cursor
        val resume = documents.isEmpty() || folderSyncState?.resumeRequired == true
        // The start time, not the end, becomes the next cursor, so changes made during the fetch
        // are fetched again next time.
        val startedAt = Timestamps.nowIso()
        isInitialSyncing.value = documents.isEmpty()
        setSyncProgress(SyncProgress(null, R.string.library_sync_phase_documents, 0, 0))
        val fetchedFolders: List<Folder>
        val changedCount: Int
        val complete: Boolean
        try {
            // Loads documents changed since the cursor and deleted ids, reporting progress as it
            // goes.
            val delta = DocumentDelta.loader.load(
                    requestCursor,
                    { since -> accountStore.fetchPaged(accountStore.baseUrl + "/documents", groupId, since?.let { arrayOf("modified_since" to it) } ?: emptyArray()).map { Document.of(PaperTools.parsePaper(it)) } },
                    { accountStore.getDeletedDocumentIds(requestCursor, groupId) },
                    { progress -> setSyncProgress(progress) },
            )
            // Rechecked after each network step, so a group switch or a newer sync during the
            // fetch leaves the current state untouched.
            if (!isCurrent(generation, groupKey)) return
            setSyncProgress(SyncProgress(null, R.string.library_sync_phase_folders, 0, 0))
            fetchedFolders = accountStore.getFolders(groupId).map { Folder(it.id, it.name, it.parentId) }
            // A failed trash fetch does not fail the sync: the old trash stays and trashLoadedFor
            // is unchanged.
            val trashed = runCatching {
                accountStore.fetchPaged(accountStore.baseUrl + "/trash", groupId, emptyArray()).map { Document.of(PaperTools.parsePaper(it)) }
            }.getOrNull()
            if (!isCurrent(generation, groupKey)) return
            val trashedIds = trashed?.map { it.id }?.toSet() ?: emptySet()
            setDocuments(delta.mergeInto(documents, trashedIds))
            foldersState.value = fetchedFolders
            if (trashed != null) {
                setTrash(trashed)
                trashLoadedFor = groupKey
            }
            changedCount = delta.changed.size
            complete = delta.complete
            // Only a complete delta marks the catalog finished; an incomplete one leaves
            // catalogState as it was.
            catalogState = if (complete) 2 else catalogState
            val source = when (trigger) {
                SyncTrigger.MANUAL -> EditMode.MANUAL
                SyncTrigger.LAUNCH -> EditMode.OPEN
                SyncTrigger.AUTOMATIC -> EditMode.BACKGROUND
            }
            Analytics.INSTANCE.trackSyncSucceeded(SyncScope.LIBRARY, source, SyncCounts(delta.changed.size, 0, 0, 0))
            if (groupId == null) {
                val size = documents.size
                val preferences = LibraryStats.preferences()
                if (preferences != null && preferences.getInt("library_size", -1) != size) {
                    val editor = preferences.edit()
                    editor.putInt("library_size", size)
                    editor.apply()
                }
            }
            val total = documents.size
            val withFiles = documents.count { it.hasFile == true }
            Analytics.INSTANCE.trackLibraryLoaded(total, withFiles, folders.size)
            System.currentTimeMillis()
            val reviewPreferences = ReviewPrompt.prefs
            if (reviewPreferences != null) {
                UsageMilestones.ensureLoaded()
                reviewPreferences.getBoolean("scholar.review.syncPromptShown", false)
                reviewPreferences.getInt("bradania.review.launches", 0)
                SessionLog.get().events.size
            }
            WidgetUpdater.debouncer?.schedule(5000L)
        } catch (e: Exception) {
            // Cancellation propagates, and a failure from a superseded sync shows nothing.
            if (e is CancellationException) throw e
            if (!isCurrent(generation, groupKey)) return
            val source = when (trigger) {
                SyncTrigger.MANUAL -> EditMode.MANUAL
                SyncTrigger.LAUNCH -> EditMode.OPEN
                SyncTrigger.AUTOMATIC -> EditMode.BACKGROUND
            }
            Analytics.INSTANCE.trackSyncFailed(SyncError.from(e), SyncScope.LIBRARY, source)
            val networkError = NetworkError.from(e)
            val empty = documents.isEmpty()
            // Picks one of four messages by reachability and by whether cached documents exist.
            // Unreachable with a cache shows a plain message, unreachable and empty names the
            // network problem, and other errors include the error's text.
            val failure = if (networkError.isUnreachable()) {
                if (!empty) SyncFailure.UNREACHABLE_CACHED else SyncFailure.UNREACHABLE_EMPTY
            } else {
                if (!empty) SyncFailure.FAILED_CACHED else SyncFailure.FAILED_EMPTY
            }
            val failureMessage = when (failure) {
                SyncFailure.UNREACHABLE_CACHED ->
                        FailureMessage(R.string.library_unreachable_cached, FailureDetail.NONE)
                SyncFailure.UNREACHABLE_EMPTY ->
                        FailureMessage(R.string.library_list_failed, FailureDetail.UNREACHABLE_SENTENCE)
                SyncFailure.FAILED_CACHED ->
                        FailureMessage(R.string.library_sync_failed_cached, FailureDetail.ERROR_DESCRIPTION)
                SyncFailure.FAILED_EMPTY ->
                        FailureMessage(R.string.library_list_failed, FailureDetail.ERROR_DESCRIPTION)
            }
            when (failureMessage.detail) {
                FailureDetail.NONE -> showMessage(appContext.getString(failureMessage.resId))
                FailureDetail.UNREACHABLE_SENTENCE -> showMessage(
                        appContext.getString(
                                failureMessage.resId,
                                appContext.getString(R.string.sign_in_failed_network)
                        )
                )
                FailureDetail.ERROR_DESCRIPTION -> showError(failureMessage.resId, e)
            }
            isInitialSyncing.value = false
            setSyncProgress(null)
            return
        }
        isInitialSyncing.value = false
        val folderIds = fetchedFolders.map { it.id }.toSet()
        val currentMemberships = memberships ?: emptyMap()
        // Folders that already had memberships and count as loaded keep them; with no earlier
        // folder state, every folder that has memberships counts.
        val cachedIds = fetchedFolders.map { it.id }
                .filter { currentMemberships.containsKey(it) && isFolderLoaded(it) }
                .toSet()
        // No folders means no folder sync state.
        val state = if (fetchedFolders.isEmpty()) {
            null
        } else {
            FolderSyncState(
                    startedAt,
                    emptySet(),
                    cachedIds,
                    folderSyncState?.memberships ?: emptyMap(),
                    resume
            )
        }
        setFolderSyncState(state)
        // Memberships of folders no longer on the server are dropped.
        setMemberships(currentMemberships.filterKeys { folderIds.contains(it) })
        pruneFolderMemberships()
        val folder = selectedFolder
        // A selected folder that no longer exists is closed.
        if (folder != null && !folderIds.contains(folder.id)) {
            selectedFolderState.value = null
        }
        syncCursor.value = startedAt
        // Saves the document phase's results before the membership phase starts; the result is not
        // checked here.
        saveCatalog()
        // Fetches the memberships of every folder, counting from 0. A null outcome means the sync
        // was superseded, and it ends without a message.
        val outcome = syncMemberships(
                generation,
                groupKey,
                fetchedFolders.map { it.id },
                0,
                fetchedFolders.size
        ) ?: return
        // A complete fetch shows the counts summary and remembers it for refreshSyncSummary, while
        // an incremental one shows the number of changed documents. The same text is the prefix
        // for any pending-folder text.
        val message = if (complete) {
            val text = syncSummary.format(documents.size, folders.size)
            syncSummary.lastMessage = text
            text
        } else {
            appContext.getString(R.string.library_sync_done_delta, changedCount)
        }
        finishSync(generation, groupKey, outcome, message, message)
    }

    /** Drops folders that no longer exist on the server, together with their orphaned sub-folders. */
    suspend fun reconcileMissingFolders(generation: Long, groupKey: String, missingIds: LinkedHashSet<String>) {
        val fetched = runCatching { accountStore.getFolders(group?.id).map { Folder(it.id, it.name, it.parentId) } }.getOrNull()
        // A failed refetch, or a superseded sync, changes nothing.
        if (fetched == null || !isCurrent(generation, groupKey)) return
        val current = folders
        val byId = fetched.associateBy { it.id }
        // Only folders the server no longer lists are removed; missing ids that are listed again
        // are kept.
        val removed = missingIds.filter { !byId.containsKey(it) }.toMutableSet()
        val remaining: List<Folder>
        val removedIds: Set<String>
        if (removed.isEmpty()) {
            remaining = current
            removedIds = emptySet()
        } else {
            var changed = true
            // Repeats until a pass adds nothing, so chains of sub-folders gone from the server are
            // removed whatever their order in the list. Example: A is missing, and B under A and C
            // under B are both gone; if C comes before B, the first pass adds only B and the next
            // adds C.
            while (changed) {
                changed = false
                for (folder in current) {
                    if (!removed.contains(folder.id)) {
                        val parent = folder.parentId
                        // A child still listed on the server is kept and only re-parented below.
                        if (parent == null || !removed.contains(parent) || byId.containsKey(folder.id)) continue
                        removed.add(folder.id)
                        changed = true
                    }
                }
            }
            remaining = current.mapNotNull { folder ->
                if (removed.contains(folder.id)) {
                    null
                } else {
                    val parent = folder.parentId
                    if (parent != null && removed.contains(parent)) {
                        // A kept child of a removed folder takes its parent from the server's
                        // listing, or becomes top level when that parent is also removed or
                        // unknown.
                        val newParent = byId[folder.id]?.parentId?.takeIf { !removed.contains(it) }
                        Folder(folder.id, folder.name, newParent)
                    } else {
                        folder
                    }
                }
            }
            removedIds = removed
        }
        // Removed folders leave the state's synced, cached and pending sets, the memberships, the
        // folder list and the selection.
        if (removedIds.isNotEmpty()) {
            val state = folderSyncState
            setFolderSyncState(
                    state?.copy(
                            syncedFolderIds = state.syncedFolderIds - removedIds,
                            cachedFolderIds = state.cachedFolderIds - removedIds,
                            memberships = state.memberships.filterKeys { !removedIds.contains(it) }
                    )
            )
            setMemberships(memberships?.filterKeys { !removedIds.contains(it) })
            foldersState.value = remaining
            val selectedId = selectedFolder?.id
            if (selectedId != null && removedIds.contains(selectedId)) {
                selectedFolderState.value = null
            }
        }
    }

    suspend fun syncFolders(pendingFolderIds: List<String>, trigger: SyncTrigger) {
        val generation = 1L + syncGeneration
        syncGeneration = generation
        val groupKey = currentGroupId
        // Without a folder state there is nothing to resume.
        val state = folderSyncState ?: return
        if (trigger == SyncTrigger.AUTOMATIC) {
            // Automatic attempts are counted and saved before fetching, so the count planSync
            // limits to three survives a restart. A failed save stops the attempt.
            lastFolderAttemptAt = System.currentTimeMillis()
            setFolderSyncState(state.copy(attemptCount = state.attemptCount + 1))
            if (!saveCatalog() || !isCurrent(generation, groupKey)) return
        }
        // Progress starts at the number of folders already loaded. Example: with 10 folders and 4
        // pending, progress starts at 6 of 10.
        val done = folders.size - pendingFolderIds.size
        val total = folders.size
        val outcome = syncMemberships(generation, groupKey, pendingFolderIds, done, total) ?: return
        // An automatic attempt interrupted without progress gives its attempt back, so it does not
        // use up the limit.
        if (trigger == SyncTrigger.AUTOMATIC && outcome.status is Interrupted && !outcome.madeProgress) {
            val current = folderSyncState
            if (current != null) {
                val attempts = current.attemptCount
                if (attempts > 0) {
                    setFolderSyncState(current.copy(attemptCount = attempts - 1))
                }
            }
        }
        val message = appContext.getString(R.string.library_sync_folders_matched)
        // No prefix, so the pending-folder text stands alone when folders remain.
        finishSync(generation, groupKey, outcome, message, null)
    }

    fun generateCitekey(item: Document, style: CitationStyle) {
        val busy = appContext.getString(R.string.cite_busy)
        // The busy text and both done texts go to the exporter, which reports through showMessage.
        val messages = CiteMessages(
                busy,
                appContext.getString(R.string.cite_done_bibtex, busy),
                appContext.getString(R.string.cite_done_bibtex_basic),
                { message: String -> showMessage(message) }
        )
        scope.launch { CitationExporter.export(item, style, messages) }
    }

    suspend fun syncMemberships(
            generation: Long,
            groupKey: String,
            folderIds: List<String>,
            done: Int,
            total: Int
    ): MembershipOutcome? {
        val names = LinkedHashMap<String, String>()
        for (folder in folders) {
            names[folder.id] = folder.name
        }
        val batch = MembershipBatch(done, total, names)
        // The total is at least 1, so progress never has a zero total.
        setSyncProgress(SyncProgress(null, R.string.library_sync_phase_memberships, done, maxOf(total, 1)))
        var outcome = MembershipOutcome(null, emptyList(), false, false)
        if (folderIds.isNotEmpty()) {
            // The callbacks, in order: the still-current check, the version bump, storing each
            // fetched folder's ids with its version, and progress, which shows only while current.
            // Fetched results wait in the batch until applyFetchedMemberships.
            val callbacks = MembershipCallbacks(
                    { isCurrent(generation, groupKey) },
                    { folderId: String -> bumpFolderVersion(folderId) },
                    { folderId: String, documentIds: Set<String>, version: Long ->
                        batch.fetched[folderId] = documentIds to version
                    },
                    { completed: Int ->
                        if (isCurrent(generation, groupKey)) {
                            setSyncProgress(
                                    SyncProgress(null, R.string.library_sync_phase_memberships, completed, maxOf(total, 1))
                            )
                        }
                    },
                    1
            )
            outcome = MembershipFetcher(
                    retryPolicy,
                    { folderId: String -> accountStore.getFolderDocumentIds(folderId) },
                    callbacks,
                    FetchPolicy.DEFAULT
            ).fetch(folderIds)
        }
        // Results from a superseded sync are discarded, and null tells callers to stop.
        if (!isCurrent(generation, groupKey)) return null
        applyFetchedMemberships(batch)
        // Folders the fetch found missing are checked against a fresh folder list. The sync may be
        // superseded meanwhile, so it is checked again.
        val missing = batch.missingFolderIds
        if (missing.isEmpty()) return outcome
        reconcileMissingFolders(generation, groupKey, missing)
        return if (isCurrent(generation, groupKey)) outcome else null
    }

    fun snapshot(): LibrarySnapshot? {
        val cursor = syncCursor.value
        // Nothing to save before the first cursor or after the active account changed.
        if (cursor == null || Accounts.activeId() != currentAccountId) return null
        return LibrarySnapshot(
                currentGroupId,
                cursor,
                documents,
                folders,
                memberships ?: emptyMap(),
                trash,
                folderSyncState,
                catalogState
        )
    }

    /** Ids of the documents in the selected folder, or null when no folder is selected. */
    fun selectedFolderDocumentIds(): Set<String>? {
        val folder = selectedFolder ?: return null
        val folderId = folder.id
        // Loaded folders use memberships, and loading folders use any known pending memberships.
        // When neither is known, the result is an empty set, which hides every document.
        if (isFolderLoaded(folderId)) {
            val ids = memberships?.get(folderId)
            if (ids != null) return ids
        } else {
            val ids = folderSyncState?.memberships?.get(folderId)
            if (ids != null) return ids
        }
        return emptySet()
    }

    fun removePendingMembership(documentId: String, folderId: String?) {
        val state = folderSyncState ?: return
        val pending = state.memberships
        if (pending.isEmpty()) return
        // With a null folderId the document leaves every folder's pending list, otherwise only
        // that folder's. A folder left empty is dropped, and the state is written only on change.
        val updated = pending.mapNotNull { (key, ids) ->
            if (folderId != null && key != folderId) {
                key to ids
            } else {
                val rest = ids - documentId
                if (rest.isEmpty()) null else key to rest
            }
        }.toMap()
        if (updated != pending) {
            setFolderSyncState(state.copy(memberships = updated))
        }
    }

    fun selectGroup(newGroup: Group?) {
        // Selecting the same group again does nothing. Otherwise every sync is cancelled and
        // invalidated, all group-specific state is reset, and the new group's snapshot is restored
        // in the background.
        if (newGroup?.id == group?.id) return
        // Bumped before cancelling, so any step already past a suspension point sees a stale
        // generation.
        syncGeneration += 1L
        syncJob?.cancel()
        syncJob = null
        currentPlan = null
        pendingRefresh = null
        retryJob?.cancel()
        retryJob = null
        isInitialSyncing.value = false
        setSyncProgress(null)
        groupState.value = newGroup
        selectedFolderState.value = null
        tagFiltersState.value = emptySet()
        collapseStore.scopeKey.value = ""
        setDocuments(emptyList())
        foldersState.value = emptyList()
        setTrash(emptyList())
        trashLoadedFor = null
        setMemberships(null)
        setFolderSyncState(null)
        folderVersions.clear()
        syncCursor.value = null
        catalogState = 0
        clearSelection()
        scope.launch { restoreSnapshot() }
    }

    fun findDuplicate(item: Document): Document? {
        val key = DuplicateKeys.keyOf(item)
        // Scans the library for another document with the same duplicate key; the document itself
        // is skipped by its id.
        return documents.firstOrNull { it.id != item.id && DuplicateKeys.keyOf(it) == key }
    }

    fun selectLibraryFilter(filter: LibraryFilter) {
        // Shows the view and closes the folder opened over it.
        SwitchTask(filter, libraryFilterState, selectedFolderState, 6).invoke()
        if (filter == LibraryFilter.TRASH) {
            // With no group, the fallback key matches currentGroupId and is sent to the server as
            // a null group id.
            val groupId = group?.id ?: ""
            if (trashLoadedFor != groupId) {
                scope.launch {
                    val trashed = try {
                        accountStore.fetchPaged(
                                accountStore.baseUrl + "/trash",
                                groupId.ifEmpty { null }, emptyArray()
                        ).map { Document.of(PaperTools.parsePaper(it)) }
                    } catch (e: Exception) {
                        // Any other error leaves the trash as it was, without a message, and the
                        // fetch runs again the next time the view opens.
                        if (e is CancellationException) throw e
                        return@launch
                    }
                    // The result is dropped if the group changed during the fetch.
                    if (currentGroupId != groupId) return@launch
                    setTrash(trashed)
                    trashLoadedFor = groupId
                }
            }
        }
        // Switching views clears the selection.
        clearSelection()
    }

    /** Saves the catalog, reports the sync result and schedules a retry for pending folders. */
    suspend fun finishSync(
            generation: Long,
            groupKey: String,
            outcome: MembershipOutcome,
            message: String,
            prefix: String?
    ) {
        if (!isCurrent(generation, groupKey)) return
        // A rate limit or a throttled fetch blocks automatic syncs for 600000 ms (ten minutes)
        // through planSync's throttle check.
        if (outcome.status is RateLimited || outcome.throttled) {
            throttle().nextAllowedAt = System.currentTimeMillis() + 600000L
        }
        // Consecutive interruptions count up, and any other result resets the count; the count
        // picks the retry delay below.
        if (outcome.status is Interrupted) {
            throttle().failureCount++
        } else {
            throttle().failureCount = 0
        }
        val stateBefore = folderSyncState
        var pendingCount = 0
        if (stateBefore != null) {
            pendingCount = stateBefore.pendingFolderIds(folders).size
        }
        // With no folder left pending, the folder state is cleared before saving, so the saved
        // snapshot has none.
        if (pendingCount == 0) {
            setFolderSyncState(null)
        }
        val saved = saveCatalog()
        // If the save fails, the earlier folder state is put back so that pending folders are
        // kept, and the failure is reported.
        if (!saved) {
            if (isCurrent(generation, groupKey)) {
                setFolderSyncState(stateBefore)
                setSyncProgress(null)
                showMessage(appContext.getString(R.string.library_sync_failed_cached, "catalog save failed"))
            }
            return
        }
        if (!isCurrent(generation, groupKey)) return
        setSyncProgress(null)
        val status = outcome.status
        // A failed fetch reports its error instead of the summary.
        if (status is FetchFailed) {
            showError(R.string.library_sync_failed_cached, status.error)
            return
        }
        var text = message
        if (pendingCount != 0) {
            var pendingText = appContext.getString(R.string.library_sync_folders_pending, pendingCount)
            val names = pendingFolderNames()
            if (names != null) {
                pendingText = "$pendingText \u00b7 $names"
            }
            // Example: with the summary "Synced" and folders A and B pending, the text reads
            // "Synced · <pending text> · A, B".
            text = if (prefix != null) "$prefix \u00b7 $pendingText" else pendingText
        }
        showMessage(text)
        if (pendingCount > 0) {
            val failures = throttle().failureCount
            // Retries only after an interruption, using the retry policy's delay at index
            // failureCount - 1. The first interruption uses the first delay, and once failures
            // exceed the list no retry is scheduled.
            val retryDelay = if (status !is Interrupted) null else retryPolicy.delaysMs.getOrNull(failures - 1)
            if (retryDelay != null) {
                retryJob?.cancel()
                // The retry carries this sync's generation.
                retryJob = scope.launch { TimerCheckAction(retryDelay, this@LibraryViewModel, generation).waitAndRequestSync() }
            }
        }
    }

    fun selectedDocuments(): ArrayList<Document> {
        val source = if (libraryFilter == LibraryFilter.TRASH) trash else documents
        // Only documents in the current view's source count; selected ids outside it are ignored.
        return source.filterTo(ArrayList()) { selectedIds.contains(it.id) }
    }

    /** Number of library documents in a loaded folder, or null while its memberships are unknown. */
    fun folderDocumentCount(folderId: String): Int? {
        // Counts only ids present in the library, so memberships of documents not fetched yet, or
        // already removed, are left out of the count.
        if (isFolderLoaded(folderId)) {
            val ids = memberships?.get(folderId)
            if (ids != null) {
                val known = documentIds()
                return ids.count { known.contains(it) }
            }
        }
        return null
    }

    /** Stores the personal library's size for the app's statistics when it changed. */
    fun refreshLibraryCount() {
        // The same check fullSync and restoreSnapshot perform: only the personal library's size is
        // stored, and only when it differs.
        if (group != null) return
        val size = documents.size
        val preferences = LibraryStats.preferences()
        if (preferences != null && preferences.getInt("library_size", -1) != size) {
            val editor = preferences.edit()
            editor.putInt("library_size", size)
            editor.apply()
        }
    }

    fun setFolderBrowserVisible(visible: Boolean) {
        folderBrowserVisible.value = visible
    }

    /**
     * Creates a throttle per account id on first use; it lives in the companion, so it outlives
     * this instance.
     */
    fun throttle(): SyncThrottle = throttleByAccount.getOrPut(currentAccountId) { SyncThrottle() }

    fun showSheet(sheet: LibrarySheet?) {
        sheetState.value = sheet
    }

    /** The collections of the scope on screen as the drawer lists them, with their folds. */
    val collectionMatcher: CollectionMatcher
        get() {
            collapseStore.revision.g()
            // Built anew on each read from the current folders, the cached tree and the folds of
            // the current scope.
            return CollectionMatcher(folders, folderTree(), collapseStore.foldedFor(collapseScopeKey()))
        }

    fun collapseScopeKey(): String {
        // The fold scope is "personal" or "group:" followed by the group id, so each library keeps
        // its own collapsed collections.
        val groupId = group?.id ?: return "personal"
        return "group:".plus(groupId)
    }

    fun setDocuments(list: List<Document>) {
        documentsState.value = list
    }

    fun folderTree(): FolderTree {
        val list = folders
        val cached = folderTreeCache
        // Reuses the tree only while the folders list is the same instance; any new list assigned
        // to foldersState rebuilds it.
        if (cached != null && cached.first === list) {
            return cached.second
        }
        val tree = FolderTree(list)
        folderTreeCache = list to tree
        return tree
    }

    fun setMemberships(map: Map<String, Set<String>>?) {
        membershipsState.value = map
    }

    fun documentIds(): Set<String> {
        val list = documents
        val cached = documentIdsCache
        // Same identity check as folderTree: a new documents list rebuilds the id set.
        if (cached != null && cached.first === list) {
            return cached.second
        }
        val ids = list.map { it.id }.toSet()
        documentIdsCache = list to ids
        return ids
    }

    fun setFolderSyncState(state: FolderSyncState?) {
        folderSyncStateHolder.value = state
    }

    val documents: List<Document> get() = documentsState.value

    fun setRead(documentId: String, read: Boolean) {
        // Maps to a new list, so documentIds' cache and Compose readers see a change. An unknown
        // id leaves every document as it was but still assigns a new list.
        setDocuments(documents.map { if (it.id == documentId) it.copy(isRead = read) else it })
    }

    /** Ids of all documents that share a duplicate key with another document. */
    fun duplicateIds(): Set<String> {
        // Groups the whole library by duplicate key and returns every member of each group with
        // two or more documents. Example: keys a, a, b give the two ids with key a.
        val byKey = documents.groupBy { DuplicateKeys.keyOf(it) }
        val duplicates = byKey.values.filter { it.size > 1 }
        val ids = ArrayList<String>()
        for (group in duplicates) {
            ids.addAll(group.map { it.id })
        }
        return ids.toSet()
    }

    fun setFavorite(documentId: String, favorite: Boolean) {
        setDocuments(documents.map { if (it.id == documentId) it.copy(isFavorite = favorite) else it })
    }

    val memberships: Map<String, Set<String>>? get() = membershipsState.value

    fun showMessage(message: String?) {
        messageState.value = message
    }

    val folders: List<Folder> get() = foldersState.value

    fun setSyncProgress(progress: SyncProgress?) {
        syncProgressState.value = progress
    }

    val folderSyncState: FolderSyncState? get() = folderSyncStateHolder.value

    fun setTrash(list: List<Document>) {
        trashState.value = list
    }

    val pendingUploadDialog: PendingAdd? get() = pendingUploadDialogState.value

    fun setUploading(uploading: Boolean) {
        uploadingState.value = uploading
    }

    val searchQuery: String get() = searchQueryState.value

    fun setPendingImport(pendingImport: PendingImport?) {
        pendingImportState.value = pendingImport
    }

    val group: Group? get() = groupState.value

    /**
     * Starts a sync unless one is running; a stronger request made while one runs is
     * remembered and run once the current sync finishes.
     */
    fun startSync(force: Boolean, trigger: SyncTrigger): Job {
        val running = syncJob
        if (running != null && running.isActive) {
            // Automatic requests made while a sync runs are dropped.
            if (trigger != SyncTrigger.AUTOMATIC) {
                val current = currentPlan
                if (current != null) {
                    // Queues a follow-up when an incremental FullSync is running and the new plan
                    // is a from-scratch FullSync, or when a FolderSync is running and the new plan
                    // is a FullSync. A folder plan after a full or folder plan, or an equal full
                    // plan, queues nothing. Example: a forced manual request during an incremental
                    // sync plans FullSync(null), so a follow-up is queued.
                    val next = planSync(force, trigger, true)
                    if (next !is NoSync && next !is SyncLocked) {
                        val upgrade = if (current is FullSync && next is FullSync) {
                            current.cursor != null && next.cursor == null
                        } else {
                            (current !is FullSync || next !is FolderSync) &&
                                    (current !is FolderSync || next !is FolderSync)
                        }
                        if (upgrade) {
                            // Force stays requested once any queued request asked for it.
                            pendingRefresh = force || pendingRefresh == true
                        }
                    }
                }
            }
            // The caller gets the running job, not a new one.
            return running
        }
        val job = scope.launch { runSync(force, trigger) }
        syncJob = job
        return job
    }

    /**
     * Key for the selected group. trashLoadedFor, isCurrent and snapshots compare against it.
     */
    val currentGroupId: String get() = group?.id ?: ""

    fun enterSelectionMode(item: Document) {
        selectionModeState.value = true
        // Starts selection mode with only this document selected.
        selectedIdsState.value = setOf(item.id)
    }

    val selectedFolder: Folder? get() = selectedFolderState.value

    fun toggleSelection(item: Document) {
        val id = item.id
        // Flips only this id; selection mode is not changed here.
        selectedIdsState.value = if (selectedIds.contains(id)) selectedIds - id else selectedIds + id
    }
}
