package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import com.bradania.mendeley.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * The library screen's model as the Java composables of LibraryComposablesKt read it: the names
 * they call, each handed on to the LibraryViewModel it wraps, plus the states of the screen's own
 * dialogs (swipe actions, import, storage) that the view model does not hold.
 */
public final class LibraryScreenModel {
    /** The view model that holds the documents, folders, filters and selection. */
    public final LibraryViewModel model;
    public final AccountStore api;
    public final Context context;
    public final CoroutineScope scope;
    /** The sync setting of the signed-in account. */
    public final LibraryAccount account;
    /** Uploads waiting to be added; the view model's queue size. */
    public final Counter pendingAdds;
    /** The status line under the header. */
    public final MutableState statusMessage;
    /** True while the first sync of the library runs. */
    public final MutableState loading;
    /** The reading status tab: a ReadFilter. */
    public final MutableState statusFilter;
    /**
     * The folder (or LibraryFilter.UNSORTED) whose memberships are still loading; null when the
     * list shows everything it can.
     */
    public final State pendingCollection;
    /** The swipe actions being edited in the swipe-action dialog; null when it is closed. */
    public final MutableValue swipeActions = States.mutable(null);
    /** The storage request whose WebDAV dialog or effect is pending; null for none. */
    public final MutableValue storageRequest = States.mutable(null);
    /** Whether the import dialog shows. */
    public final MutableValue showImport = States.mutable(Boolean.FALSE);
    /** Start of a shift-range selection; null while nothing is selected. */
    public final MutableValue selectionAnchor = States.mutable(null);
    /** Takes the Intent of an export and starts it; set by the route on every pass. */
    public ValueHandler exportHandler;
    /** The route's actions while the route shows this model; null otherwise. */
    public RouteBindings bindings;

    public LibraryScreenModel(AccountStore api, Context context, CoroutineScope scope) {
        this.api = api;
        this.context = context;
        this.scope = scope;
        this.model = new LibraryViewModel(api, context, scope);
        this.account = new LibraryAccount(api);
        this.pendingAdds = new Counter(model.getUploadQueueSize());
        this.statusMessage = model.getMessageState();
        this.loading = model.isInitialSyncing();
        this.statusFilter = model.getReadFilterState();
        this.pendingCollection = SnapshotStateKt.derivedStateOf(this::collectionLoading);
    }

    /** The collection whose document list is incomplete because its memberships still load. */
    private Object collectionLoading() {
        Folder folder = model.getSelectedFolder();
        if (folder != null) {
            return model.isFolderLoaded(folder.id) ? null : folder;
        }
        if (model.getLibraryFilter() == LibraryFilter.UNSORTED && !model.allFoldersSynced()) {
            return LibraryFilter.UNSORTED;
        }
        return null;
    }

    /** The title of a view, for the header when no folder is selected. */
    public static int titleRes(LibraryFilter view) {
        switch (view) {
            case RECENT_ADDED:
                return R.string.library_view_recent_added;
            case UNREAD:
                return R.string.library_view_unread;
            case IN_PROGRESS:
                return R.string.library_view_in_progress;
            case RECENT_READ:
                return R.string.library_view_recent_read;
            case FAVORITES:
                return R.string.library_view_favorites;
            case FLAGGED:
                return R.string.library_view_flagged;
            case UNSORTED:
                return R.string.library_view_unsorted;
            case DUPLICATES:
                return R.string.library_view_duplicates;
            case TRASH:
                return R.string.library_view_trash;
            case ANNOTATIONS_PENDING:
                return R.string.library_view_annotations_pending;
            default:
                return R.string.library_title;
        }
    }

    public boolean isSelecting() {
        return model.getSelectionMode();
    }

    public Set<String> getSelection() {
        return model.getSelectedIds();
    }

    public Folder getSelectedFolder() {
        return model.getSelectedFolder();
    }

    public LibraryFilter getView() {
        return model.getLibraryFilter();
    }

    /** The library the list shows: the personal library (null) or a shared group. */
    public LibrarySource getSource() {
        Group group = model.getGroup();
        return group == null ? null : new LibrarySource(group.id, null);
    }

    public String getQuery() {
        return model.getSearchQuery();
    }

    /** The range of a shift-selection, present while selecting from an anchor. */
    public LibrarySelectionRange getSelectionRange() {
        Document anchor = (Document) selectionAnchor.getValue();
        if (!isSelecting() || anchor == null) {
            return null;
        }
        return new LibrarySelectionRange(anchor, model.filteredDocuments());
    }

    /** The tag filters in force. */
    public Set<String> getActiveFilters() {
        return model.getTagFilters();
    }

    public List<Document> getDocuments() {
        return model.getDocuments();
    }

    public List<Folder> getFolders() {
        return model.getFolders();
    }

    /** The documents the search finds; empty while no query is typed. */
    public List<Document> getSearchResults() {
        if (StringChecks.isBlank(getQuery())) {
            return new ArrayList<>();
        }
        return model.filteredDocuments();
    }

    /** Whether the folder's list shows anything with the view and filters in force. */
    public boolean matchesFolder(String folderId) {
        return !model.isFolderLoaded(folderId) || !model.filteredDocuments().isEmpty();
    }

    public boolean hasUnsortedMatches() {
        return !model.filteredDocuments().isEmpty();
    }

    /** The folders still loading, named after the unsorted message. */
    public String getUnsortedHint() {
        return model.pendingFolderNames();
    }

    public Set<String> duplicateIds() {
        return model.duplicateIds();
    }

    /** The ids the selected folder holds; null when no folder narrows the list. */
    public Set<String> visibleIds() {
        return model.selectedFolderDocumentIds();
    }

    public boolean matchesView(Document document, LibraryFilter view, Set duplicateIds) {
        return model.matchesLibraryFilter(document, view, (Set<String>) duplicateIds);
    }

    public boolean matchesStatus(Document document, ReadFilter status) {
        return LibraryViewModel.Companion.matchesFilter(document, status);
    }

    /**
     * Whether the library may sync its source: granted with the account's token when an account
     * is signed in and holds tokens.
     */
    public AccessResult checkAccess(boolean interactive, AccessReason reason, boolean silent) {
        String accountId = api.currentAccountId();
        Object tokens = accountId == null ? null : AccountPrefs.loadTokens(accountId);
        return tokens == null ? AccessResult.DENIED : new AccessGranted(tokens);
    }

    /** Selects every document the list shows. */
    public void selectAll() {
        LinkedHashSet<String> ids = new LinkedHashSet<>();
        for (Document document : model.filteredDocuments()) {
            ids.add(document.getId());
        }
        model.getSelectionModeState().setValue(Boolean.TRUE);
        model.getSelectedIdsState().setValue(ids);
    }

    /** Starts a sync the user asked for. */
    public Job refresh() {
        return model.startSync(true, SyncTrigger.MANUAL);
    }

    /** Stops the view model's jobs when the screen leaves the composition. */
    public void dispose() {
        Job job = model.getSyncJob();
        if (job != null) {
            job.cancel(null);
        }
        job = model.getRetryJob();
        if (job != null) {
            job.cancel(null);
        }
    }
}
