package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * The view model of the second reader screen (ReaderContentLambda): loading, pages, selection,
 * the export, print and render overlays, notices, dialogs and the handwriting sync.
 */
public class ReaderViewModel {
    public final qg4 errorState = StateFactory.newState(null);
    public final ng4 loadedPagesState = new ng4(0);
    public final ng4 pageCountState = new ng4(0);
    public final ng4 currentPageState = new ng4(0);
    public final AnchorRegistry anchors = new AnchorRegistry();
    public final SearchPanelState searchPanel = new SearchPanelState();
    public final po3 loadingState = jw7.d(Boolean.FALSE), exportingState = jw7.d(Boolean.FALSE), printingState = jw7.d(Boolean.FALSE),
            renderingState = jw7.d(Boolean.FALSE), presentingState = jw7.d(Boolean.FALSE), syncOverlayState = jw7.d(Boolean.FALSE);
    /** The text selection (a ReaderSelection), the selected annotation id and the pinned ids. */
    public final po3 selectionState = jw7.d(null), selectedIdState = jw7.d(null), pinnedIdsState = jw7.d(Collections.emptySet());
    /** The open dialog (ReaderDialog), the notice text and the selection's top and bottom in px (bj0). */
    public final po3 dialogState = jw7.d(null), noticeState = jw7.d(null), selectionBoundsState = jw7.d(null);
    public final Handwriting handwriting = new Handwriting();
    /** The share and the exported files that wait for the share sheet. */
    public final ShareState shareState = new ShareState();
    public final ExportShares exportState = new ExportShares();
    /** The outline's titles and the page thumbnails. */
    public final SnapshotStateList<Object> outline = new SnapshotStateList<>(), thumbnails = new SnapshotStateList<>();
    /** The actions of the quick action rail. */
    public final SnapshotStateList<QuickActions.Action> quickActions = new SnapshotStateList<>();

    public boolean isLoading() {
        return (Boolean) loadingState.getValue();
    }

    public ReaderSelection getSelection() {
        return (ReaderSelection) selectionState.getValue();
    }

    public String getSelectedId() {
        return (String) selectedIdState.getValue();
    }

    @SuppressWarnings("unchecked")
    public Set<String> getPinnedIds() {
        return (Set<String>) pinnedIdsState.getValue();
    }

    public boolean isExporting() {
        return (Boolean) exportingState.getValue();
    }

    public boolean isPrinting() {
        return (Boolean) printingState.getValue();
    }

    public boolean isRendering() {
        return (Boolean) renderingState.getValue();
    }

    public boolean isPresenting() {
        return (Boolean) presentingState.getValue();
    }

    public boolean isSyncingHandwriting() {
        return (Boolean) handwriting.syncingState.getValue();
    }

    public boolean hasPendingHandwriting() {
        return !((List<?>) handwriting.pendingState.getValue()).isEmpty();
    }

    public int getPageCount() {
        return pageCountState.g();
    }

    /** The handwriting sync: its prompt (HandwritingPrompt), whether it runs, the pages waiting. */
    public static final class Handwriting {
        public final po3 promptState = jw7.d(null), syncingState = jw7.d(Boolean.FALSE), pendingState = jw7.d(Collections.emptyList());
    }
}
