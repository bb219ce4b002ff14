package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.util.Size;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;

/**
 * The reader's annotation state for one open document: the armed tool, the ink switches, the
 * selected annotations, the hidden annotation types, the search and side panels and the page the
 * reader stands on. Everything the screens observe is Compose state, so a change recomposes them.
 * The controller records requests (a page to scroll to, a drawing point); the page view carries
 * them out.
 */
public final class AnnotationController {

    /**
     * The highlight palette as (red, green, blue) triples; AppSettings.penPaletteIndex and
     * ColorUtils index into it.
     */
    public static final ArrayList<c77> highlightColors = new ArrayList<>(Arrays.asList(
            rgb(255, 235, 59),
            rgb(139, 195, 74),
            rgb(79, 195, 247),
            rgb(240, 98, 146),
            rgb(255, 167, 38),
            rgb(171, 71, 188)));

    /** The same list as highlightColors; some callers read it under this name. */
    public static final ArrayList<c77> ALL = highlightColors;

    /** The same list as highlightColors; some callers read it under this name. */
    public static final ArrayList<c77> instances = highlightColors;

    /** The same list as highlightColors; some callers read it under this name. */
    public static final ArrayList<c77> sharedItems = highlightColors;

    /** The modes the reader can be put in besides showing the document. */
    public enum Mode {
        /** Editing the document's annotations. */
        EDIT
    }

    /** The tools that can be armed on the page. */
    private enum Tool {
        NONE,
        PEN,
        ERASER,
        HIGHLIGHTER,
        MARKER,
        PLACEMENT,
        RECT_SELECT
    }

    /** The context the controller was opened in. */
    public final Context context;
    /** Scope of the document's jobs; it ends when the document closes. */
    public final CoroutineScope scope;
    /** Key of the open document; two panes show the same document when their keys are equal. */
    public final String documentKey;

    /** Id of the document in the library, or null for a file outside it. */
    public String documentId;
    /** What the library knows of the document, or null for a file outside it. */
    public DocumentInfo documentInfo;
    /** Where the document's annotations sync to, or null for a document that does not sync. */
    public MendeleySyncContext syncContext;
    /** The PDF file shown, or null before it is opened. */
    public File documentFile;
    /** What the PDF file says of itself, or null before it is read. */
    public DocumentMeta documentMeta;
    /** The page labels of the PDF, or null before they are read. */
    public CiteSource pageLabels;
    /** Whether the pane was closed; a closed controller is never reused. */
    public boolean closed;
    /** The document's annotation file, as PageHost opened it; null for a controller made elsewhere. */
    public ArchiveStore archiveStore;
    /** Whether this controller shows the left (or only) pane; PageHost sets it. */
    public boolean primary;
    /** Whether the document is shown as a preview, without editing or sync. */
    public boolean isPreview;
    /** Whether the document may not be changed. */
    public boolean isReadOnly;
    /** Whether the document is still loading. */
    public boolean isLoading = true;
    /** Whether the document has been opened and its pages counted. */
    public boolean isLoaded;
    /** The page the reader stands on, 0-based. */
    public int currentPage;
    /** Whether the page asked last is a turn back (previousPage), which the page view shows from its end; other pages show from their start. */
    public boolean turnBack;
    /** currentPage as state, for what shows it (the bookmark button); setCurrentPage sets both. */
    public final MutableIntState currentPageState = SnapshotIntStateKt.mutableIntStateOf(0);
    /** How often the figure panel was opened for this document. */
    public int figureOpenCount;
    /**
     * Whether the pen was armed when the stylus button last switched tools; null before the first
     * switch. The stylus button's "previous tool" press goes back to it.
     */
    public Boolean bookmarkedFlag;
    /** The page colour applied to the margin strip. */
    public PageColor currentSizeInfo;
    /** Offsets of the laid-out pages, keyed by page index; emptied when the layout is redone. */
    public Map pageOffsets = Collections.emptyMap();
    /** Size of each page in PDF points, by page index. */
    public List<Size> pageSizes = Collections.emptyList();
    /** The page bitmaps on screen, one slot per page. */
    public List pageBitmaps = new ArrayList();
    /** Bitmaps drawn for groups of pages, such as thumbnails. */
    public ArrayList bitmapGroups = new ArrayList();
    /** The open PDF's pages, text and renders; null before it is opened. */
    public PdfPageCache pdfCache;
    /** The page to open on, 0-based; -1 restores the page last read. */
    public int initialPage = -1;
    /** Where the document's bookmarked pages are kept, or null when they are not kept. */
    public BookmarkStore bookmarkStore;
    /** Where reading mode's marks are kept (SuspendTask 7 reads them, 8 writes them), or null when they are not kept. */
    public BookmarkFile readingMarks;
    /** The paper's reading structure, renders and figures; null while none is loaded. */
    public PaperDocument document;
    /** The page view showing the document, or null while none is on screen. */
    public MarginStripView pageView;
    /** The zoom and scroll of the page view last released, which the one made next takes up. */
    public Viewport keptViewport;
    /**
     * The document's annotations and the writes to its annotation file; a repository without a
     * store keeps them in memory.
     */
    public AnnotationRepository annotationStore = new AnnotationRepository(null);

    /** The selected annotations' ids, as applyColor reads its selection. */
    public Set<String> getIds() {
        return selectedIds.getValue();
    }

    /** The annotation store, as applyColor edits through it. */
    public AnnotationRepository getEditor() {
        return annotationStore;
    }
    /** The bookmarked annotations of the document, read when it opens. */
    public final AnnotationBookmarks bookmarkRepository2 = new AnnotationBookmarks(this);
    /** Carries this document's annotation changes to its PDF and its reading-mode twin. */
    public final ExportChannel exporter = new ExportChannel();
    /** The library document this file is linked to for annotation sync, or null. */
    public MendeleySyncContext linkedDocument;
    /** The anchor writers the autosync runs, or null while the document has none. */
    public AnchorManager anchorManager;
    /** The document's sync runs and autosync; made by getAnnotationSyncManager on first use. */
    private SyncController annotationSyncManager;
    /** The translation patches applied to the pages, or null; the hovered annotation's stand in then. */
    public TranslationPatchSet pageLayout;
    /** Closes the pane the document is shown in; null while nothing listens. */
    public kotlin.jvm.functions.Function0 closeCallback;
    /** The layout loaded beside the pages, with its load; null while none is shown. */
    public PageLayoutState pageLayout2;

    /** The page the reader stands on, as the page list and the prefetcher read it. */
    public final CurrentPage gestureState = new CurrentPage();
    /** Rendered page bitmaps, keyed by page, scale and the isDirty flag (see PageBitmapCache). */
    public final PageBitmapCache bitmapCache2 = new PageBitmapCache();

    /** The number of pages; 0 until the document is counted. */
    public final MutableIntState pageCount = SnapshotIntStateKt.mutableIntStateOf(0);
    /** The page count as the page list and banners read it. */
    public final PageCount lineStyle = new PageCount(pageCount);
    /** The side panel of caches and figures. */
    public final Panel caches = new Panel();
    /** The search panel; its query is the text searched for. */
    public final Panel searchPanel = new Panel();
    /** The hits of the search panel's query, in page order; empty while nothing is searched. */
    public final SnapshotStateList<SearchHit> searchHits = new SnapshotStateList<>();
    /** Whether the search of the panel's query runs. */
    public final MutableState<Boolean> searchRunning = state(Boolean.FALSE);
    /** Index in searchHits of the hit shown, or -1 while none is chosen. */
    public final MutableIntState searchHitIndex = SnapshotIntStateKt.mutableIntStateOf(-1);
    /** The box of the shown hit in the zoomed layout's pixels, which scrolling leaves as they are; null for none. RectUpdateCoroutine keeps it in view. */
    public final MutableState2 searchHitRect = StateFactory.newState(null);
    /** The items of the document's annotation sync, by state. */
    public final AnnotationSyncEngine annotationSyncEngine = new AnnotationSyncEngine();
    /** The page picked in the page overview. */
    public final PageSelection pageSelection = new PageSelection();
    /** The text selection on the page, as the toolbars ask whether one is active. */
    public final TextSelection textSelection = new TextSelection();
    /** The search for passages related to a selection, which the related panel shows. */
    public final RelatedPassages annotationSession;
    /** What back dismisses before it closes the reader (ReaderActionTask): the text selection. */
    public final TextSelection store = textSelection;
    /** The page actions' navigator (ReaderActionTask 1, 2, 3 and 5): this controller. */
    public final AnnotationController navigator = this;
    /** The page state the page actions read the current page from: this controller. */
    public final AnnotationController pageState = this;
    /** The host of the page view whose scroller the page actions move: this controller. */
    public final AnnotationController host = this;
    /** What scrolls the page view to a page (scrollTo): this controller. */
    public final AnnotationController scroller = this;
    /** Whether annotations may be edited now (isEnabled), as the sticky-note body asks: this controller. */
    public final AnnotationController editConfig = this;
    /** Whether edit mode was asked for meanwhile (isPending), as the sticky-note body asks: this controller. */
    public final AnnotationController editRequest = this;
    /** What back runs when there is nothing to dismiss: it closes the reader; null until the reader sets it. */
    public BackTask backTask;
    /** Whether back leaves the text selection in place. */
    public boolean locked;

    /** Ids of the selected annotations. */
    public final MutableState<Set<String>> selectedIds = state(Collections.<String>emptySet());
    /** Whether the page actions (copy, highlight, note) are offered. */
    public final MutableState<Boolean> actionsEnabled = state(Boolean.TRUE);
    /** The highlight under the pointer or focus, or null. */
    public final MutableState<Object> activeHighlight = state(null);
    /** Where the selected citation stands on the page, or null. */
    public final MutableState<Rect> citationRect = state(null);
    /** The comment being written, or null when no comment editor is open. */
    public final MutableState<Object> commentState = state(null);
    /** Whether the reader's controls are shown. */
    public final MutableState<Boolean> controlsOpen = state(Boolean.FALSE);
    /** Where reading mode's controls stand, for hints drawn over them. */
    public final LayoutRegistry layoutRegistry = new LayoutRegistry();
    /** The states of reading mode's footer and side panels. */
    public PanelState footerPanel = PanelState.IDLE;
    public PanelState sidePanel = PanelState.IDLE;
    /** Reading mode's sidebar. */
    public final SidebarState sidebar = new SidebarState();
    /** The import being drawn in, or null. */
    public final MutableState<Object> drawFlow = state(null);
    /** Whether a highlight is being drawn; the toolbar does not toggle meanwhile. */
    public final MutableState<Boolean> highlightState2 = state(Boolean.FALSE);
    /** The annotation under the pointer, or null. */
    public final MutableState<Object> hoverAnnotation = state(null);
    /** Whether a stroke is being drawn. */
    public final MutableState<Boolean> isDrawing = state(Boolean.FALSE);
    /** The rendered image of the current page, or null before it is drawn. */
    public final MutableState<Object> pageImage = state(null);
    /** Whether the page image is locked against selection. */
    public final MutableState<Boolean> pageImageLocked = state(Boolean.FALSE);
    /** A link waiting to be followed, or null. */
    public final MutableState<String> pendingLink = state(null);
    /** Text waiting to be searched once a selection exists, or null. */
    public final MutableState<String> pendingText = state(null);
    /** The citation picked in the document, or null. */
    public final MutableState<Object> selectedCitation = state(null);
    /** Whether the document is drawn dark. */
    public final MutableState<Boolean> darkTheme = state(Boolean.FALSE);
    /** The text regions of the first pages, as PageSizeMapper samples them. */
    public final MutableState2 isDarkTheme = StateFactory.newState(DocumentRegions.Empty);
    /** Why the document failed to open, or null. */
    public final MutableState<String> errorMessage = state(null);
    /** Whether the document failed to open for want of the right password. */
    public boolean passwordNeeded;
    /** The password entered for the document, or null while none was. */
    public String password;
    /** The descriptor the PDF is read from, kept to open it again with a password. */
    public android.os.ParcelFileDescriptor fileDescriptor;
    /** A short message shown over the pages, or null. */
    public final MutableState<String> message = state(null);
    /** Whether the message shown reports an error. */
    public final MutableState<Boolean> messageIsError = state(Boolean.FALSE);
    /** A theme request queued until reading mode is entered, or null. */
    public final MutableState<Object> pendingTheme = state(null);
    /** Whether the document has changes not yet saved. */
    public final MutableState<Boolean> dirtyState = state(Boolean.FALSE);
    /** The bookmarked pages, 0-based. */
    public final MutableState<Set<Integer>> bookmarkedPagesFlow = state(Collections.<Integer>emptySet());
    /** What kind of document the PDF is, or null before it is classified. */
    public final MutableState<PaperKind> paperKind = state(null);
    /** The pages that hold annotations, 0-based, as the page list marks them. */
    public final MutableState<Set<Integer>> visiblePages = state(Collections.<Integer>emptySet());

    /** The annotation last deleted from the notes panel, which the panel offers to restore; null while none is. */
    public final MutableState<String> deletedAnnotation = state(null);
    /** The mode the reader was put in, or null while it only shows the document. */
    public final MutableState<Mode> mode = state(null);
    /**
     * Whether editing was asked for while the annotations were being changed; edit mode is
     * entered once they are reloaded.
     */
    public final MutableState<Boolean> pendingEdit = state(Boolean.FALSE);

    /** A job scrolling the page view, set while one runs. */
    public kotlinx.coroutines.Job pendingJob;
    /** The recolor of all annotations; the annotation panel does not toggle while it runs. */
    public final TaskProgress recolorState = new TaskProgress();
    /** The lookup of the paper's deposited structures, which the figure panel lists. */
    public final StructureLookup structureState = new StructureLookup();

    /** A job working on the selected citation, set while one runs; dismissing the page image cancels it. */
    public kotlinx.coroutines.Job citationJob;
    /** A request on the open document that the reader raises and drops again. */
    public final DocumentRequest documentController = new DocumentRequest();
    /** A translation asked for: what key names and the surface it was asked on; null while none waits. */
    public final MutableState<CacheEntry> translationRequest = state(null);

    private final MutableState<Tool> tool = state(Tool.NONE);
    private final MutableState<Boolean> inkArmed = state(Boolean.FALSE);
    private final MutableState<Boolean> inkEnabled = state(AppSettings.inkEnabled.getValue());
    private final MutableState<Boolean> toolbarVisible = state(Boolean.TRUE);
    private final MutableState<Set> hiddenTypes = state(Collections.emptySet());
    private final MutableState<Object> selection = state(null);
    private final MutableState<Object> drawingState = state(null);
    private final MutableState<Object> scrollRequest = state(null);
    private final MutableState<Boolean> readingMode = state(Boolean.FALSE);
    private final MutableState<Boolean> annotationSheetOpen = state(Boolean.FALSE);
    private final MutableState<Boolean> outlineOpen = state(Boolean.FALSE);
    private final MutableState<Boolean> hasTextLayer = state(Boolean.TRUE);
    private final SnapshotStateList<Object> marks = new SnapshotStateList<>();
    /** The status line of the work on the document's pages. */
    public final TaskStatusLine pageManager;
    /** The status line of the recolouring of the document's annotations. */
    public final TaskStatusLine colorSource;

    public AnnotationController(Context context, CoroutineScope scope, String documentKey) {
        this.context = context;
        this.scope = scope;
        this.documentKey = documentKey;
        this.annotationSession = new RelatedPassages(scope);
        this.pageManager = new TaskStatusLine(scope);
        this.colorSource = new TaskStatusLine(scope);
    }

    /** The document's id in the library, or null for a file outside it. */
    public String documentId() {
        return documentId;
    }

    /** Whether the document has changes not yet saved. */
    public boolean isDirty() {
        return dirtyState.getValue();
    }

    /** Moves the reader to page (0-based) unless it already stands there. */
    public static void goToPageIfChanged(AnnotationController controller, int page) {
        if (controller.currentPage != page) {
            controller.scrollToPage(page);
        }
    }

    /**
     * Drops the text selection and the annotation selection, as the reader's reset action
     * (ReaderActionTask 0 and 4) does.
     */
    public static void resetReaderState(AnnotationController controller) {
        controller.clearSelection();
        controller.clearSelectedHighlight();
    }

    /** Turns to the next page when there is one; the page view jumps, smooth or not. */
    public void nextPage(boolean smooth) {
        if (currentPage + 1 < pageCount.getIntValue()) {
            scrollToPage(currentPage + 1);
        }
    }

    /** Turns to the page before when there is one, shown from its end; the page view jumps, smooth or not. */
    public void previousPage(boolean smooth) {
        if (currentPage > 0) {
            scrollToPage(currentPage - 1);
            turnBack = true;
        }
    }

    /** Goes to the first page of a counted document. */
    public void firstPage() {
        if (pageCount.getIntValue() > 0) {
            scrollToPage(0);
        }
    }

    /** Goes to the last page of a counted document. */
    public void lastPage() {
        if (pageCount.getIntValue() > 0) {
            scrollToPage(pageCount.getIntValue() - 1);
        }
    }

    /** The page view, whose zoom the swipe handler checks; null while none is shown. */
    public MarginStripView getZoom() {
        return pageView;
    }

    /** The page the reader stands on, 0-based (currentPage), as the rect focus reads it. */
    public int currentPage() {
        return currentPage;
    }

    /** Whether the search panel is open, as the rect focus of its hit asks. */
    public boolean isActive() {
        return searchPanel.isOpen();
    }

    /**
     * Scrolls the page view by the least distance that brings the rect (left, top, right, bottom
     * in the zoomed layout's pixels, as searchHitRect holds it) into view; nothing while no page
     * view is shown.
     */
    public void focusRect(float left, float top, float right, float bottom) {
        MarginStripView view = pageView;
        if (view == null) {
            return;
        }
        view.viewOffsetX += overshoot(left - view.viewOffsetX, right - view.viewOffsetX, view.getWidth());
        view.viewOffsetY += overshoot(top - view.viewOffsetY, bottom - view.viewOffsetY, view.getHeight());
        view.clampScroll();
        view.invalidate();
        view.clampViewport();
    }

    /** How far the span start..end lies outside 0..size: negative before, positive after, start first. */
    private static float overshoot(float start, float end, int size) {
        if (start < 0f) {
            return start;
        }
        return end > size ? Math.min(end - size, start) : 0f;
    }

    /** Makes page (0-based) the page the reader stands on. */
    public void setCurrentPage(int page) {
        currentPage = page;
        currentPageState.setIntValue(page);
    }

    /** Makes page (0-based) the current page and asks the page view to scroll to it. */
    public void scrollToPage(int page) {
        turnBack = false;
        setCurrentPage(page);
        scrollRequest.setValue(Integer.valueOf(page));
    }

    /**
     * The document's sync runs and autosync, made on first use from this controller's fields: its
     * sync context and the account of that context (the active account without one); a preview
     * is offline only, so it runs no autosync.
     */
    public SyncController getAnnotationSyncManager() {
        if (annotationSyncManager == null) {
            AccountStore network = syncContext != null
                    ? syncContext.client
                    : new AccountStore(context, AccountPrefs.getActiveAccountId());
            annotationSyncManager = new SyncController(scope, syncContext, context, isPreview, network,
                    new InkSidecar(documentFile).getSidecarStore(), new InkSyncStateStore(context),
                    System::currentTimeMillis,
                    () -> dirtyState.getValue(),
                    () -> annotationStore.getPendingSyncCount().getIntValue() > 0,
                    () -> isDrawing.getValue(),
                    anchorManager,
                    () -> {
                        dirtyState.setValue(Boolean.FALSE);
                        return kotlin.Unit.INSTANCE;
                    },
                    annotationStore, new DocumentRef(documentId, documentFile, null),
                    () -> {
                        setVisiblePages(annotationStore.visiblePages());
                        return kotlin.Unit.INSTANCE;
                    },
                    () -> {
                        updateInkStrokes();
                        return kotlin.Unit.INSTANCE;
                    });
        }
        return annotationSyncManager;
    }

    /** Gives the pen the colour of the selected palette entry, black when none is (ColorUtils.paletteColor). */
    public void updateInkStyle() {
        AppSettings.strokeColor.setIntValue(ColorUtils.toArgb(ColorUtils.paletteColor(AppSettings.penPaletteIndex.getValue())));
    }

    /**
     * Bookmarks the current page, or drops its bookmark, and stores the bookmarked pages in the
     * bookmark store when the document has one.
     */
    public void toggleBookmark() {
        Set<Integer> pages = new LinkedHashSet<>(bookmarkedPagesFlow.getValue());
        if (!pages.remove(currentPage)) {
            pages.add(currentPage);
        }
        bookmarkedPagesFlow.setValue(Collections.unmodifiableSet(pages));
        if (bookmarkStore != null) {
            CoroutineBuilders.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), null,
                    new BackgroundTask2(bookmarkStore, bookmarkedPagesFlow.getValue(), null, 6), 2);
        }
    }

    /** Asks for a sync of the document's annotations, started by trigger, when the document can sync. */
    public void dispatchAction(EditMode trigger) {
        SyncController sync = getAnnotationSyncManager();
        if (sync.canSync()) {
            sync.requestSync(false, trigger, trigger == EditMode.MANUAL);
        }
    }

    /** The translation laid over the pages, or null while none is. */
    public TranslationPatchSet translationResult() {
        return pageLayout;
    }

    /** Asks the reader to translate what key names, as asked on surface; the reader carries it out. */
    public void translateSelection(String key, ReadingMode surface) {
        translationRequest.setValue(new CacheEntry(key, surface));
    }

    /** What the page view is asked to scroll to (a page, point or jump), or null. */
    public Object scrollRequest() {
        return scrollRequest.getValue();
    }

    /** Asks the page view to scroll to target (a page point). */
    public void scrollTo(Object target) {
        scrollRequest.setValue(target);
    }

    /** Asks the page view to jump to jump (a page, label or fragment of this document). */
    public void jumpTo(Object jump) {
        turnBack = false;
        scrollRequest.setValue(jump);
    }

    /** Drops the scroll request and cancels a scroll in progress. */
    public void stopScroll() {
        scrollRequest.setValue(null);
        kotlinx.coroutines.Job job = pendingJob;
        if (job != null) {
            job.cancel(null);
            pendingJob = null;
        }
    }

    /** Puts the reader in mode. */
    public void setMode(Mode mode) {
        this.mode.setValue(mode);
    }

    /** Whether the document is open and not closed, so it can be scrolled and edited. */
    public boolean isReady() {
        return isLoaded && !closed;
    }

    /** Whether the reader's toolbar is shown; a tap on a link is followed only then. */
    public boolean canNavigateLinks() {
        return toolbarVisible.getValue();
    }

    /** Whether this controller shows the left (or only) pane. */
    public boolean isPrimary() {
        return primary;
    }

    /** Shows or hides the reader's toolbar. */
    public void setToolbarVisible(boolean visible) {
        toolbarVisible.setValue(visible);
    }

    /** Arms the pen. */
    public void enablePenMode() {
        tool.setValue(Tool.PEN);
    }

    /** Arms the eraser. */
    public void enableEraserMode() {
        tool.setValue(Tool.ERASER);
    }

    /** Lays down the pen or the eraser, whichever is armed. */
    public void disarmPenAndEraser() {
        Tool armed = tool.getValue();
        if (armed == Tool.PEN || armed == Tool.ERASER) {
            tool.setValue(Tool.NONE);
        }
    }

    /** Arms the marker. */
    public void startMarkerMode() {
        tool.setValue(Tool.MARKER);
    }

    /** Lays down the marker if it is armed. */
    public void disarmMarker() {
        disarm(Tool.MARKER);
    }

    /** Lays down the note placement tool if it is armed. */
    public void disarmPlacement() {
        disarm(Tool.PLACEMENT);
    }

    /** Arms the note placement tool: the next tap on a page places a sticky note there. */
    public void startPlacementMode() {
        tool.setValue(Tool.PLACEMENT);
    }

    /** Whether the note placement tool is armed. */
    public boolean isPlacementArmed() {
        return tool.getValue() == Tool.PLACEMENT;
    }

    /** Lays down the rectangle selection tool if it is armed. */
    public void disarmRectSelect() {
        disarm(Tool.RECT_SELECT);
    }

    /**
     * Whether the pen is armed. The stylus button and the toolbar switch to the eraser when this
     * answers true and to the pen otherwise.
     */
    public boolean isRtl() {
        return tool.getValue() == Tool.PEN;
    }

    /** Whether the eraser is armed; the stylus button then switches back to the pen. */
    public boolean isPenActive() {
        return tool.getValue() == Tool.ERASER;
    }

    /** Whether the highlighter is armed. */
    public boolean isHighlightActive() {
        return tool.getValue() == Tool.HIGHLIGHTER;
    }

    /** Whether a tool is armed, so that a touch on the page draws instead of selecting text. */
    public boolean isAnnotateMode() {
        return tool.getValue() != Tool.NONE;
    }

    /** Whether ink is being edited: the pen or the eraser is armed or a stroke is drawn. */
    public boolean isEditing() {
        Tool armed = tool.getValue();
        return armed == Tool.PEN || armed == Tool.ERASER || isDrawing.getValue();
    }

    /** Whether the document may not be edited now: it is read-only, a preview or not ready. */
    public boolean isEditingBlocked() {
        return isReadOnly || isPreview || !isReady();
    }

    /** Whether the document's annotations may be edited now (editConfig). */
    public boolean isEnabled() {
        return !isEditingBlocked();
    }

    /** Whether edit mode was asked for while the annotations were being changed (editRequest). */
    public boolean isPending() {
        return pendingEdit.getValue();
    }

    /** Whether the notes sidebar is open. */
    public boolean isInkArmed() {
        return inkArmed.getValue();
    }

    /** Opens or closes the notes sidebar. */
    public void setInkArmed(boolean armed) {
        inkArmed.setValue(armed);
    }

    /** Whether the document's ink is shown. */
    public boolean isInkEnabled() {
        return inkEnabled.getValue();
    }

    /** Shows or hides the document's ink; hiding it also lays down the pen or the eraser. */
    public void setInkEnabled(boolean enabled) {
        inkEnabled.setValue(enabled);
        if (!enabled) {
            disarmPenAndEraser();
        }
    }

    /** Whether text can be selected: the document has a text layer and no tool is armed. */
    public boolean isTextSelectable() {
        return hasTextLayer.getValue() && !isAnnotateMode();
    }

    /** Records where a stroke starts (a page point), or null when no stroke is drawn. */
    public void setDrawingState(Object point) {
        drawingState.setValue(point);
        isDrawing.setValue(point != null);
    }

    /** The text selection on the page, or null. */
    @SuppressWarnings("unchecked")
    public <T> T getCurrentSelection() {
        return (T) selection.getValue();
    }

    /** Whether a text selection, with its rectangles, is held. */
    public boolean hasCachedRects() {
        return selection.getValue() != null;
    }

    /** Holds selection as the text selection on the page. */
    public void setCurrentSelection(Object selection) {
        this.selection.setValue(selection);
    }

    /** Drops the text selection. */
    public void clearSelection() {
        selection.setValue(null);
    }

    /** The id of the one selected annotation, or null when none or several are selected. */
    public String getSelectedId() {
        Set<String> ids = selectedIds.getValue();
        return ids.size() == 1 ? ids.iterator().next() : null;
    }

    /** Shows the annotation id as the selected one on the page view, so it can be dragged. */
    public void focusAnnotation(String id) {
        if (pageView != null) {
            pageView.setSelectedHighlight(id);
        }
    }

    /** Makes id the only selected annotation, on the page view too. */
    public void selectAnnotation(String id) {
        selectedIds.setValue(Collections.singleton(id));
        focusAnnotation(id);
    }

    /** Drops the annotation selection, on the page view too, and the highlight under focus. */
    public void clearSelectedHighlight() {
        selectedIds.setValue(Collections.<String>emptySet());
        activeHighlight.setValue(null);
        focusAnnotation(null);
    }

    /**
     * Deletes the annotation id from the document's annotation file, in the controller's scope;
     * unless keepSelection, the selection is dropped first.
     */
    public void deleteAnnotation(String id, boolean keepSelection) {
        if (!keepSelection) {
            clearSelectedHighlight();
        }
        CoroutineBuilders.launch(scope, null, null, new RestoreSessionCoroutine(this, id, null, 0), 3);
    }

    /** Sets the pages (0-based) that hold annotations. */
    public void setVisiblePages(Set<Integer> pages) {
        visiblePages.setValue(pages);
    }

    /** Reloads the document's ink strokes, with its other annotations, from its annotation file. */
    public void updateInkStrokes() {
        CoroutineBuilders.launch(scope, null, null, new ControllerEffect(this, null, 1), 3);
    }

    /** Exports the document's annotations to the notes folder, when one is picked. */
    public void exportAnnotations() {
        NotesExporter.INSTANCE.queueExport(this);
    }

    /**
     * Copies the key of the paper that the citation stands in, written in the chosen citation form,
     * to the clipboard. surface and via say where the copy was asked for.
     */
    public void copyCitation(CitationEntry citation, ReadingMode surface, Key via) {
        CopyCitationTaskKt.withPaperKey(this, key -> copyToClipboard(AppSettings.citationKeyForm.getValue().format(key)));
    }

    /** Copies the paper's key with the current page's label as locator, in the chosen form. */
    public void copyCitationWithPage(CitationEntry citation, ReadingMode surface, Key via) {
        String page = pageLabels != null ? pageLabels.cite(currentPage) : String.valueOf(currentPage + 1);
        CitationKeyForm form = AppSettings.citationKeyForm.getValue();
        CopyCitationTaskKt.withPaperKey(this, key -> copyToClipboard(form == CitationKeyForm.LATEX ? "\\cite[p.~" + page + "]{" + key + "}"
                : form.format(key + ", p. " + page)));
    }

    /** The number of selected annotations. */
    public int selectionCount() {
        return selectedIds.getValue().size();
    }

    /** The citation picked in the document, or null. */
    @SuppressWarnings("unchecked")
    public <T> T getCitation() {
        return (T) selectedCitation.getValue();
    }

    /** The citation picked in the document, or null. */
    @SuppressWarnings("unchecked")
    public <T> T selectedCitation() {
        return (T) selectedCitation.getValue();
    }

    /** The page labels of the PDF, which exports and cites name pages by; null before they are read. */
    public CiteSource getActiveTool() {
        return pageLabels;
    }

    /** The document's highlights: the annotations of its annotation file, one per page each covers. */
    public List getHighlightList() {
        return annotationStore.getAnnotations();
    }

    /** The number of the document's highlights. */
    public int highlightCount() {
        return getHighlightList().size();
    }

    /**
     * Shows snapshot, the annotations read again from the annotation file, as the document's
     * highlights; the highlight list reads the store they came from, so it shows them already.
     */
    public void applySnapshot(List<?> snapshot) {
    }

    /** The page marks (bookmarks) of the document. */
    public List getMarks() {
        return marks;
    }

    /**
     * Marks the reading block blockId (on page, shown as label), or unmarks it when marked, and
     * keeps the marks in readingMarks when the document has it.
     */
    public void toggleBookmarkNote(String blockId, int page, String label) {
        if (!marks.removeIf(mark -> ((PageMark) mark).pageKey.equals(blockId))) {
            marks.add(new PageMark(blockId, page, label));
        }
        if (readingMarks != null) {
            List<Bookmark> kept = new ArrayList<>();
            for (Object each : marks) {
                PageMark mark = (PageMark) each;
                kept.add(new Bookmark(mark.pageKey, mark.page, mark.label));
            }
            SuspendTask write = new SuspendTask(readingMarks, kept, null, 8);
            CoroutineBuilders.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), null,
                    (receiver, completion) -> write.invokeSuspend(kotlin.Unit.INSTANCE), 2);
        }
    }

    /** Shows kept, the marks read back from readingMarks, as the document's marks. */
    public void restoreMarks(List<Bookmark> kept) {
        marks.clear();
        for (Bookmark bookmark : kept) {
            marks.add(new PageMark(bookmark.blockId, bookmark.sourcePage, bookmark.excerpt));
        }
    }

    /** The annotation types hidden in this document. */
    public Set getEnabledTools() {
        return hiddenTypes.getValue();
    }

    /**
     * Toggles the given annotation types: hidden ones are shown and shown ones hidden. via is the
     * control the user reached this through.
     */
    public void setAnnotationFilter(Set types, Key via) {
        Set hidden = new LinkedHashSet(hiddenTypes.getValue());
        for (Object type : types) {
            if (!hidden.remove(type)) {
                hidden.add(type);
            }
        }
        hiddenTypes.setValue(Collections.unmodifiableSet(hidden));
    }

    /** Opens the search panel on query. */
    public void startSearch(String query) {
        searchPanel.query.setValue(query);
        searchPanel.setOpen(true);
    }

    /** Sets the search text; null clears it and leaves the panel as it is. */
    public void setSearchQuery(String query) {
        searchPanel.query.setValue(query);
    }

    /** Whether pro features may be used: the app entitlement is owned or in trial. */
    public boolean hasPremiumAccess() {
        return com.bradania.mendeley.billing.BillingManager.INSTANCE.getEntitlement().isEntitled();
    }

    /** Shows text over the pages, as an error when isError. */
    public void showMessage(String text, boolean isError) {
        message.setValue(text);
        messageIsError.setValue(isError);
    }

    /**
     * Shows the passage of a theme request by moving to its page; false, with a message, when the
     * page is not in the document.
     */
    public boolean applyTheme(ThemeRequest request) {
        if (request.pageIndex < 0 || request.pageIndex >= pageCount.getIntValue()) {
            showMessage(context.getString(com.bradania.mendeley.R.string.themes_source_missing), true);
            return false;
        }
        goToPageIfChanged(this, request.pageIndex);
        return true;
    }

    /** Whether reading mode (the reflowed text) is shown. */
    public boolean isReadingMode() {
        return readingMode.getValue();
    }

    /** Shows reading mode. */
    public void enterReadingMode() {
        readingMode.setValue(Boolean.TRUE);
    }

    /** Leaves reading mode for the pages. */
    public void exitReadingMode() {
        readingMode.setValue(Boolean.FALSE);
    }

    /** Whether the annotation sheet is open. */
    public boolean isAnnotationSheetOpen() {
        return annotationSheetOpen.getValue();
    }

    /** Opens or closes the annotation sheet. */
    public void setAnnotationSheetOpen(boolean open) {
        annotationSheetOpen.setValue(open);
    }

    /** Whether the outline is open. */
    public boolean isOutlineOpen() {
        return outlineOpen.getValue();
    }

    /** Opens or closes the outline. */
    public void setOutlineOpen(boolean open) {
        outlineOpen.setValue(open);
    }

    /**
     * Forgets the document's transient state: selections, the armed tool, the drawing, the
     * search, pending requests and the open comment.
     */
    public void clearDocumentState() {
        clearSelection();
        clearSelectedHighlight();
        tool.setValue(Tool.NONE);
        setDrawingState(null);
        setSearchQuery(null);
        pendingText.setValue(null);
        pendingLink.setValue(null);
        commentState.setValue(null);
        selectedCitation.setValue(null);
        citationRect.setValue(null);
        hoverAnnotation.setValue(null);
        scrollRequest.setValue(null);
    }

    /** Runs work that waited for this document to open. */
    public void applyPending(PendingOpen pending) {
        pending.apply.invoke(this);
    }

    private void disarm(Tool armed) {
        if (tool.getValue() == armed) {
            tool.setValue(Tool.NONE);
        }
    }

    /** Puts text on the clipboard; without a clipboard service nothing is copied. */
    private void copyToClipboard(String text) {
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("Citation", text));
        }
    }

    private static c77 rgb(int red, int green, int blue) {
        return new c77(Integer.valueOf(red), Integer.valueOf(green), Integer.valueOf(blue));
    }

    /** A state with structural equality, so writing an equal value is no change. */
    private static <T> MutableState<T> state(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** The page the reader stands on (currentPage) seen from outside. */
    public final class CurrentPage {
        /** The current page, 0-based, boxed. */
        public Integer current() {
            return Integer.valueOf(currentPage);
        }

        /** The current page, 0-based; Kotlin reads it as value. */
        public int getValue() {
            return currentPage;
        }
    }

    /** The page count as the page list and the banners read it. */
    public static final class PageCount {
        private final MutableIntState count;

        PageCount(MutableIntState count) {
            this.count = count;
        }

        /** The number of pages. */
        public int count() {
            return count.getIntValue();
        }

        /** The number of pages. */
        public int size() {
            return count.getIntValue();
        }

        /** The number of pages, boxed. */
        public Integer current() {
            return Integer.valueOf(count.getIntValue());
        }

        /** The number of pages, boxed, as read now. */
        public Integer snapshot() {
            return Integer.valueOf(count.getIntValue());
        }

        /** The number of pages; Kotlin reads it as value. */
        public int getValue() {
            return count.getIntValue();
        }
    }

    /** The page picked in the page overview, 0-based; -1 while none is picked. */
    public static final class PageSelection {
        private final MutableIntState page = SnapshotIntStateKt.mutableIntStateOf(-1);

        /** Picks the page index (0-based), or none with -1. */
        public void select(int index) {
            page.setIntValue(index);
        }
    }

    /** The controller's text selection seen from outside. */
    public final class TextSelection {
        /** The controller whose page view the page actions scroll (ReaderActionTask 6). */
        public final AnnotationController typeField = AnnotationController.this;
        /** Dismisses the selection on back (a Listener too); null while no page view set one. */
        public Callback callback;

        /** Whether text is selected on the page. */
        public boolean isActive() {
            return selection.getValue() != null;
        }

        /** The document's saved annotations, as the sticky-note body finds the note it added. */
        public List<StoredHighlight> entries() {
            return annotationStore.getAnnotations();
        }
    }

    /** A request that is raised or dropped, as Compose state. */
    public static final class DocumentRequest {
        /** Whether the request is raised. */
        public final MutableState<Boolean> state = state(Boolean.FALSE);

        /** Drops the request. */
        public void reset() {
            state.setValue(Boolean.FALSE);
        }
    }

    /** Whether a task runs now and whether its last run failed. */
    public static final class TaskProgress {
        /** Whether the task runs. */
        public final MutableState<Boolean> running = state(Boolean.FALSE);
        /** Whether the task's last run failed. */
        public final MutableState<Boolean> failed = state(Boolean.FALSE);

        /** Whether the task runs now. */
        public boolean isRunning() {
            return running.getValue();
        }
    }

    /** The lookup of the paper's deposited structures. */
    public static final class StructureLookup {
        /** Whether the lookup runs and whether it failed. */
        public final TaskProgress progress = new TaskProgress();
    }

    /** A side panel that opens and closes, shows one of its tabs and may hold a query. */
    public static final class Panel {
        private final MutableState<Boolean> open = state(Boolean.FALSE);
        private final MutableIntState tab = SnapshotIntStateKt.mutableIntStateOf(0);
        /** The text searched for in the panel, or null. */
        public final MutableState<String> query = state(null);

        /** Whether the panel is open. */
        public boolean isOpen() {
            return open.getValue();
        }

        /** Whether the panel is shown; the same as isOpen. */
        public boolean isEnabled() {
            return open.getValue();
        }

        /** Opens or closes the panel. */
        public void setOpen(boolean isOpen) {
            open.setValue(isOpen);
        }

        /** Shows tab index of the panel and opens it. */
        public void select(int index) {
            tab.setIntValue(index);
            open.setValue(Boolean.TRUE);
        }
    }
}
