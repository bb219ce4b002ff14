package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.bradania.mendeley.R
import java.io.File
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * The library screen's model over the account's synced catalog: its [CatalogItem]s, folders and
 * folder memberships, the view filter, search, tag filters and selection, the add-paper queue and
 * its dialog, and the sync that loads it all from the reference server and keeps a copy on disk.
 * Java callers read its states as fields.
 */
class CatalogViewModel(
    @JvmField val repository: AccountStore,
    @JvmField val appContext: Context,
    @JvmField val coroutineScope: CoroutineScope,
) {
    companion object Cache {
        /** The companion itself, as the callers load it. */
        @JvmField val sharedCache: Cache = this

        /** Wait before an automatic sync retries one that failed. */
        const val RETRY_DELAY_MS = 60_000L

        /** Whether the item's reading status matches the read filter. */
        @JvmStatic
        fun matchesFilter(item: CatalogItem, filter: ReadFilter): Boolean =
                when (filter) {
                    ReadFilter.ALL -> true
                    ReadFilter.UNREAD -> !item.read
                    ReadFilter.IN_PROGRESS -> !item.read && ReadingHistory.hasProgress(item.id)
                    ReadFilter.READ -> item.read
                }
    }

    /** The same context, under the name the card screen reads. */
    @JvmField val context: Context = appContext

    /** The same account store, under the name the card screen reads. */
    @JvmField val storage: AccountStore = repository

    /** Local copies of the items: which are downloaded, and opening them. */
    @JvmField val cacheAccessor: DocumentSync = DocumentSync(this)

    /** The same local-copy tracker, under the name the card screen reads for the synced ids. */
    @JvmField val syncState: DocumentSync = cacheAccessor

    /** The copy of the last sync on disk. */
    @JvmField val libraryCache: LibraryCache = LibraryCache()

    /** The items; null until the first load or sync has given any. */
    @JvmField val pendingItems: MutableState<List<CatalogItem>?> = mutableStateOf(null)
    @JvmField val folders: MutableState<List<Folder>> = mutableStateOf(emptyList())
    /** Document ids per folder id; null until memberships are loaded. */
    @JvmField val itemStates: MutableState<Map<String, Set<String>>?> = mutableStateOf(null)
    /** The groups the account belongs to. */
    @JvmField val groups: MutableState<List<GroupEntry>> = mutableStateOf(emptyList())
    @JvmField val sharedGroupsState: MutableState<List<GroupEntry>> = groups
    /** The library shown: null for the personal library, else a shared group. */
    @JvmField val currentGroup: MutableState<Group?> = mutableStateOf(null)
    @JvmField val viewFilter: MutableState<LibraryFilter> = mutableStateOf(LibraryFilter.ALL)
    @JvmField val focusedFolder: MutableState<Folder?> = mutableStateOf(null)
    @JvmField val searchQuery: MutableState<String> = mutableStateOf("")
    @JvmField val sortOrder: MutableState<LibrarySort> = mutableStateOf(LibrarySort.TITLE)
    /** The tags whose documents the list is narrowed to. */
    @JvmField val expandedIds: MutableState<Set<String>> = mutableStateOf(emptySet())
    @JvmField val selectedIds: MutableState<Set<String>> = mutableStateOf(emptySet())
    /** Collapsed folder ids of the current library scope. */
    @JvmField val collapsedCollections: MutableState<Set<String>> = mutableStateOf(emptySet())
    /** Change count per folder id, raised whenever the folder's memberships change. */
    @JvmField val counts = LinkedHashMap<String, Long>()
    @JvmField val statusMessage: MutableState<String?> = mutableStateOf(null)
    @JvmField val loading: MutableState<Boolean> = mutableStateOf(false)
    /** True while an added paper is read and uploaded. */
    @JvmField val busy: MutableState<Boolean> = mutableStateOf(false)
    /** The uploaded paper waiting for the user's confirmation; null for none. */
    @JvmField val pendingDialog: MutableState<Any?> = mutableStateOf(null)
    /** Requests to add papers, shown one at a time. */
    @JvmField val requestQueue = ArrayDeque<Any>()
    /** The number of queued add requests. */
    @JvmField val requestSlot: Counter = Counter(0)
    @JvmField val pendingSheet: MutableState<Any?> = mutableStateOf(null)
    @JvmField val pendingBookmark: MutableState<Any?> = mutableStateOf(null)
    @JvmField val pendingChoice: MutableState<Any?> = mutableStateOf(null)
    @JvmField val overlay: MutableState<Any?> = mutableStateOf(null)
    @JvmField val importProgress: MutableState<Any?> = mutableStateOf(null)
    @JvmField val lastImportSummary: MutableState<Any?> = mutableStateOf(null)
    @JvmField val runningTask: MutableState<Any?> = mutableStateOf(null)

    /** Receives actions in place of running them; null to run them at once. */
    @JvmField var actionInterceptor: ((Any) -> Unit)? = null
    /** Set once the library has been loaded for the screen. */
    @JvmField var loaded: Boolean = false
    @JvmField var syncJob: Job? = null
    /** The automatic sync waiting to retry a failed one. */
    @JvmField var deferredJob: Job? = null
    /** Raised by every sync; work of an older sync is dropped. */
    var syncGeneration: Long = 0L
    private var lastSearch: String? = null
    private var treeCache: Pair<List<Folder>, FolderTree>? = null

    fun getItems(): List<CatalogItem> = pendingItems.value ?: emptyList()

    fun getCatalogItems(): List<CatalogItem> = getItems()

    fun getDocuments(): List<CatalogItem> = getItems()

    fun getFolders(): List<Folder> = folders.value

    fun getCollections(): List<Folder> = folders.value

    fun getItemStates(): Map<String, Set<String>>? = itemStates.value

    fun getCategoryMembers(): Map<String, Set<String>>? = itemStates.value

    fun getViewFilter(): LibraryFilter = viewFilter.value

    fun getFocusedFolder(): Folder? = focusedFolder.value

    fun focusedCategory(): Folder? = focusedFolder.value

    fun getSelectedCategory(): Folder? = focusedFolder.value

    fun getSelectedIds(): Set<String> = selectedIds.value

    fun getSelection(): Set<String> = selectedIds.value

    fun getExpandedIds(): Set<String> = expandedIds.value

    fun getSelectedTags(): Set<String> = expandedIds.value

    fun getPendingDialog(): Any? = pendingDialog.value

    fun currentDialog(): Any? = pendingDialog.value

    fun isShowingDialog(): Boolean = busy.value

    /** The signed-in account of the repository, if it is among the stored accounts. */
    fun getSelectedAccount(): NetworkInfo? {
        val id = repository.currentAccountId() ?: return null
        return AccountPrefs.getAccounts().firstOrNull { (it as NetworkInfo).id == id } as NetworkInfo?
    }

    /** The folders as a tree, rebuilt only when the folder list changes. */
    fun getCollectionTree(): FolderTree {
        val list = folders.value
        val cached = treeCache
        if (cached != null && cached.first === list) return cached.second
        val tree = FolderTree(list)
        treeCache = Pair(list, tree)
        return tree
    }

    /** Key of the library scope whose folds and collapsed folders are kept apart. */
    fun modeKey(): String {
        val groupId = currentGroup.value?.id ?: return "personal"
        return "group:$groupId"
    }

    fun setViewFilter(filter: LibraryFilter) {
        viewFilter.value = filter
        resetSelection()
    }

    fun setStatusMessage(message: String?) {
        statusMessage.value = message
    }

    fun setLoadingFlag(value: Boolean) {
        loading.value = value
    }

    fun setBusy(value: Boolean) {
        busy.value = value
    }

    fun setPendingSheet(sheet: Any?) {
        pendingSheet.value = sheet
    }

    fun setPendingBookmark(bookmark: Any?) {
        pendingBookmark.value = bookmark
    }

    fun setImportProgress(progress: Any?) {
        importProgress.value = progress
    }

    fun setRunningTask(task: Any?) {
        runningTask.value = task
    }

    fun resetSelection() {
        selectedIds.value = emptySet()
    }

    fun showError(messageRes: Int, error: Throwable) {
        setStatusMessage(appContext.getString(messageRes, error.message ?: ""))
    }

    fun showErrorMessage(messageRes: Int, error: Throwable) {
        showError(messageRes, error)
    }

    /** Shows the next queued add request, if any, as the pending dialog. */
    fun showNextRequest() {
        val next = requestQueue.removeFirstOrNull() ?: return
        requestSlot.set(requestQueue.size)
        pendingDialog.value = next
    }

    fun showNextPending() {
        showNextRequest()
    }

    /**
     * Whether the item is in the view: the same rules the document list uses, with
     * [duplicateIds] the items that share a duplicate key with another one.
     */
    fun matchesViewFilter(item: CatalogItem, filter: LibraryFilter, duplicateIds: Set<String>): Boolean =
            when (filter) {
                LibraryFilter.ALL, LibraryFilter.TRASH -> true
                LibraryFilter.RECENT_ADDED -> {
                    // ISO-8601 strings compare as times.
                    val cutoff = Instant.now().minus(14L, ChronoUnit.DAYS).toString()
                    (item.created ?: "") >= cutoff
                }
                LibraryFilter.UNREAD -> !item.read && startedIds().contains(item.id)
                LibraryFilter.IN_PROGRESS -> !item.read && ReadingHistory.hasProgress(item.id)
                LibraryFilter.RECENT_READ -> ReadingHistory.lastOpenedAt(item.id) != null
                LibraryFilter.FAVORITES -> item.starred
                // A catalog item carries no flag.
                LibraryFilter.FLAGGED -> false
                LibraryFilter.UNSORTED -> {
                    // Nothing counts as unfiled until the memberships are loaded.
                    val filed = itemStates.value?.values?.flatten()?.toSet()
                    filed != null && !filed.contains(item.id)
                }
                LibraryFilter.DUPLICATES -> duplicateIds.contains(item.id)
                LibraryFilter.ANNOTATIONS_PENDING -> annotationsPending(item.id)
            }

    /** Ids of the documents the reader has opened in this account ("reading_state" entries). */
    private fun startedIds(): Set<String> {
        val name = Accounts.scopedName("reading_state", repository.currentAccountId())
        return appContext.getSharedPreferences(name, Context.MODE_PRIVATE).all.keys
    }

    /**
     * Whether the document has no synced annotation entry while it has pending annotations or was
     * opened within the annotation policy's recent window.
     */
    private fun annotationsPending(documentId: String): Boolean {
        val index = AnnotationSyncStatus.index.value ?: return false
        if (!AnnotationSyncStatus.enabled.value) return false
        val key = AnnotationKey(AnnotationScopes.keyFor(currentGroup.value?.id), documentId)
        if (index.entries.containsKey(key)) return false
        if (AnnotationSyncStatus.pendingKeys.value.contains(key)) return true
        val openedAt = ReadingHistory.lastOpenedAt(documentId)?.takeIf { it > 0L } ?: return false
        return !Instant.ofEpochMilli(openedAt).isBefore(Instant.now().minus(AnnotationPolicy.recentWindow))
    }

    /** An item that is the same paper as [document]: same DOI, else same title and year. */
    fun findDuplicate(document: CatalogItem): CatalogItem? {
        val key = duplicateKey(document)
        return getItems().firstOrNull { it.id != document.id && duplicateKey(it) == key }
    }

    private fun duplicateKey(item: CatalogItem): String {
        val doi = item.doi?.trim()?.lowercase()
        if (!doi.isNullOrEmpty()) return "doi:$doi"
        val title = item.title.lowercase().filter { it.isLetterOrDigit() }
        return "title:$title:${item.year}"
    }

    /** Logs a search the user submitted; the same query is logged once in a row. */
    fun submitSearch() {
        val query = searchQuery.value.trim()
        if (query.isEmpty() || query == lastSearch) return
        lastSearch = query
        val resultCount = getItems().count {
            it.title.contains(query, ignoreCase = true) || it.authors.contains(query, ignoreCase = true)
        }
        Analytics.sendEvent("Search.run", SearchEvents.params("library", Analytics.countWords(query), resultCount), null)
    }

    /** Loads the memberships of the focused folder when they are not known yet. */
    fun refresh() {
        val folder = focusedFolder.value ?: return
        if (itemStates.value?.containsKey(folder.id) == true) return
        coroutineScope.launch {
            val ids = runCatching { repository.getFolderDocumentIds(folder.id) }.getOrNull() ?: return@launch
            setMemberships((itemStates.value ?: emptyMap()) + (folder.id to ids))
        }
    }

    /** Shows another library (a group, or the personal one for null) and syncs it. */
    fun switchAccount(group: Group?) {
        if (currentGroup.value?.id == group?.id) return
        syncJob?.cancel()
        syncJob = null
        syncGeneration++
        currentGroup.value = group
        pendingItems.value = null
        folders.value = emptyList()
        itemStates.value = null
        focusedFolder.value = null
        viewFilter.value = LibraryFilter.ALL
        resetSelection()
        collapsedCollections.value = CollectionPrefs.collapsedCollections(modeKey())
        coroutineScope.launch {
            loadLibrary()
            requestSync(false, SyncTrigger.AUTOMATIC)
        }
    }

    fun saveCollapsedCollections() {
        CollectionPrefs.updateCollapsedCollections(modeKey(), collapsedCollections.value)
    }

    /** Restores the library from the copy on disk and marks it loaded. */
    suspend fun loadLibrary() {
        fetchSyncSnapshot()
        collapsedCollections.value = CollectionPrefs.collapsedCollections(modeKey())
        loaded = true
    }

    /** Restores items, folders and memberships from the copy on disk, when there is one. */
    suspend fun fetchSyncSnapshot() {
        val snapshot = libraryCache.read() ?: return
        // A sync may have finished meanwhile; its results are newer.
        if (pendingItems.value != null) return
        pendingItems.value = snapshot.items
        folders.value = snapshot.folders
        setMemberships(snapshot.memberships)
    }

    /** Forgets the paper whose upload was left unfinished. */
    fun clearPendingDocument() {
        PreferenceStore(appContext, 2).preferences.edit().remove("documentId").apply()
    }

    /** Imports the watched folder's new files into the personal library, then syncs them in. */
    suspend fun importWatchedItems() {
        if (currentGroup.value != null) return
        val result = runCatching {
            WatchedFolderImporter(appContext, repository).importAll { name -> setStatusMessage(name) }
        }
        val error = result.exceptionOrNull()
        if (error is CancellationException) throw error
        if (error != null) {
            showError(R.string.library_watched_import_failed, error)
            return
        }
        val outcome = result.getOrThrow()
        if (outcome.documents.isEmpty() && outcome.failedCount == 0) return
        setStatusMessage(
                if (outcome.failedCount > 0) {
                    appContext.getString(R.string.library_watched_import_failed, outcome.failedCount.toString())
                } else {
                    appContext.getString(R.string.library_watched_imported, outcome.documents.size)
                })
        if (outcome.documents.isNotEmpty()) {
            requestSync(false, SyncTrigger.AUTOMATIC)
        }
    }

    /** Stores the personal library's size for the app's statistics when it changed. */
    fun refreshLibraryCount() {
        if (currentGroup.value != null) return
        val size = getItems().size
        val preferences = LibraryStats.preferences() ?: return
        if (preferences.getInt("library_size", -1) != size) {
            preferences.edit().putInt("library_size", size).apply()
        }
    }

    /** Another app changed the files: sync the library again. */
    fun refreshAfterAppWrite() {
        requestSync(false, SyncTrigger.AUTOMATIC)
    }

    /**
     * Starts a sync of the shown library, or returns the one running. A manual sync reports its
     * result; a failed automatic or launch sync is retried after [RETRY_DELAY_MS].
     */
    fun requestSync(manual: Boolean, trigger: SyncTrigger): Job {
        val running = syncJob
        if (running != null && running.isActive) return running
        deferredJob?.cancel()
        deferredJob = null
        val generation = ++syncGeneration
        val job = coroutineScope.launch { sync(generation, manual, trigger) }
        syncJob = job
        return job
    }

    private suspend fun sync(generation: Long, manual: Boolean, trigger: SyncTrigger) {
        val groupId = currentGroup.value?.id
        val firstLoad = pendingItems.value == null
        setLoadingFlag(firstLoad)
        try {
            val base = AppSettings.referenceServerUrl().trimEnd('/')
            val documents = repository.fetchPaged("$base/documents", groupId, emptyArray())
            val items = documents.map { PaperTools.parsePaper(it) }
            val folderList = repository.getFolders(groupId).map { Folder(it.id, it.name, it.parentId) }
            if (generation != syncGeneration) return
            pendingItems.value = items
            folders.value = folderList
            val memberships = LinkedHashMap<String, Set<String>>()
            for (folder in folderList) {
                memberships[folder.id] = repository.getFolderDocumentIds(folder.id)
                if (generation != syncGeneration) return
            }
            setMemberships(memberships)
            libraryCache.write(groupId, documents, folderList, memberships)
            refreshLibraryCount()
            if (manual) {
                setStatusMessage(appContext.getString(R.string.library_sync_done, items.size, folderList.size))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (generation != syncGeneration) return
            showError(if (getItems().isEmpty()) R.string.library_list_failed else R.string.library_sync_failed_cached, e)
            if (!manual && trigger != SyncTrigger.MANUAL) {
                deferredJob = coroutineScope.launch {
                    delay(RETRY_DELAY_MS)
                    // A newer sync makes the retry needless.
                    if (syncGeneration == generation) requestSync(false, SyncTrigger.AUTOMATIC)
                }
            }
        } finally {
            if (generation == syncGeneration) setLoadingFlag(false)
        }
    }

    /** Replaces the memberships, raising the change count of every folder whose ids changed. */
    private fun setMemberships(memberships: Map<String, Set<String>>?) {
        val before = itemStates.value ?: emptyMap()
        for ((folderId, ids) in memberships ?: emptyMap()) {
            if (before[folderId] != ids) counts[folderId] = (counts[folderId] ?: 0L) + 1L
        }
        itemStates.value = memberships
    }

    /** The library's last synced documents (as the server sent them), folders and memberships. */
    class Snapshot(
        val items: List<CatalogItem>,
        val folders: List<Folder>,
        val memberships: Map<String, Set<String>>,
    )

    /** The copy of the last sync, one JSON file per library scope in the account's catalog folder. */
    inner class LibraryCache {
        private fun file(groupId: String?): File =
                File(AccountPrefs.catalogDir(appContext, repository.getAccountLabel()),
                        if (groupId == null) "library.json" else "library-$groupId.json")

        suspend fun read(): Snapshot? = withContext(Dispatchers.IO) {
            val file = file(currentGroup.value?.id)
            if (!file.isFile) return@withContext null
            runCatching {
                val json = JSONObject(file.readText())
                val documents = json.getJSONArray("documents")
                val items = (0 until documents.length()).map { PaperTools.parsePaper(documents.getJSONObject(it)) }
                val folderArray = json.getJSONArray("folders")
                val folderList = (0 until folderArray.length()).map {
                    val folder = folderArray.getJSONObject(it)
                    Folder(folder.getString("id"), folder.getString("name"),
                            if (folder.isNull("parentId")) null else folder.getString("parentId"))
                }
                val membershipJson = json.getJSONObject("memberships")
                val memberships = LinkedHashMap<String, Set<String>>()
                for (key in membershipJson.keys()) {
                    val ids = membershipJson.getJSONArray(key)
                    memberships[key] = (0 until ids.length()).map { ids.getString(it) }.toSet()
                }
                Snapshot(items, folderList, memberships)
            }.getOrNull()
        }

        suspend fun write(groupId: String?, documents: List<JSONObject>, folderList: List<Folder>,
                          memberships: Map<String, Set<String>>) = withContext(Dispatchers.IO) {
            val json = JSONObject()
            json.put("documents", JSONArray(documents))
            json.put("folders", JSONArray(folderList.map {
                JSONObject().put("id", it.id).put("name", it.name).put("parentId", it.parentId ?: JSONObject.NULL)
            }))
            val membershipJson = JSONObject()
            for ((folderId, ids) in memberships) membershipJson.put(folderId, JSONArray(ids.toList()))
            json.put("memberships", membershipJson)
            val file = file(groupId)
            file.parentFile?.mkdirs()
            val temp = File(file.path + ".tmp")
            temp.writeText(json.toString())
            if (!temp.renameTo(file)) {
                temp.delete()
            }
        }

        /** Deletes the copy, so the next load waits for a sync. */
        fun invalidate() {
            file(currentGroup.value?.id).delete()
        }
    }
}
