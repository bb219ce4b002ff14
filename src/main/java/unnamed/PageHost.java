package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * The reader's page area: one pane, or two side by side when the screen is wide enough. It holds
 * the annotation controller of each pane, which side has the focus, and whether the reader's bars
 * are hidden over the pages.
 */
public final class PageHost {
    public final Context context;
    public final CoroutineScope scope;
    /** Whether the screen is wide enough for two panes. */
    public final boolean wide;

    /** Whether the bars are hidden, as composables read it. */
    public final MutableState<Boolean> hiddenState = state(Boolean.FALSE);
    /** Whether the document's details pane is open beside the pages. */
    public final MutableState<Boolean> detailsPaneOpen = state(Boolean.FALSE);
    /** Whether the bars are hidden, as plain code reads it. */
    public boolean hidden;

    /**
     * Where the two panes stand across the screen while they are split, the focused pane's first;
     * null while that is not known.
     */
    public final MutableState<BannerInsets> insetsState = state(null);

    /** Whether the reader's panel is collapsed to its handle. */
    public final MutableState2 collapsed = StateFactory.newState(Boolean.FALSE);
    /** Whether the reader's panel is expanded over the pages. */
    public final MutableState<Boolean> expanded = state(Boolean.FALSE);
    /** The bounds of the docked panel in the window, in pixels; null until it is laid out. */
    public final MutableState<android.graphics.Rect> bounds = state(null);
    /** The width of the reader's panel, in pixels. */
    public final IntState widthState = IntState.of(0);
    /** Whether the settings update (UpdateSettingsAction) found the reader authorized. */
    public final MutableState<Boolean> enabledState = state(Boolean.FALSE);
    /** The mode the settings update last set. */
    public final IntState modeState = IntState.of(0);
    /** Whether the settings update asked for a refresh. */
    public final MutableState<Boolean> refreshState = state(Boolean.FALSE);
    /** Told after each settings update; null for none. */
    public SettingsListener listener;
    /** Whether the reader's toolbar is shown; ToolbarSyncCoroutine spreads it to the panes. */
    public final MutableState<Boolean> toolbarState = state(Boolean.TRUE);
    /** A hide of the toolbar asked for while another view showed; hidePending marks it as waiting. */
    public final MutableState2 hideState = StateFactory.newState(Boolean.FALSE);
    /** Whether the hide in hideState still waits. */
    public boolean hidePending;
    /** Whether the panel is collapsed for the toolbar, so it can be restored. */
    public final CollapseTracker collapseTracker = new CollapseTracker();
    /** Whether the panel was collapsed before the toolbar's sync collapsed it. */
    public boolean savedCollapsed;

    private final MutableState<Edge> dockedEdge = state(null);
    private final MutableState<Boolean> pinned = state(Boolean.FALSE);
    private final MutableState<AnnotationController> left = state(null);
    private final MutableState<AnnotationController> right = state(null);
    private final MutableState<Boolean> split = state(Boolean.FALSE);
    private final MutableState<PaneSide> focused = state(PaneSide.LEFT);

    public PageHost(Context context, CoroutineScope scope, boolean wide) {
        this.context = context;
        this.scope = scope;
        this.wide = wide;
    }

    /** Whether two panes are shown. */
    public boolean isSplit() {
        return split.getValue() && right.getValue() != null;
    }

    /** Whether a second pane can be opened. */
    public boolean canSplit() {
        return wide;
    }

    /** The controller of the left (or only) pane, or null. */
    public AnnotationController leftController() {
        return left.getValue();
    }

    /** The controller of the right pane, or null. */
    public AnnotationController rightController() {
        return right.getValue();
    }

    /** The controllers of both panes, left first, leaving out a pane that has none. */
    public ArrayList<AnnotationController> controllers() {
        ArrayList<AnnotationController> controllers = new ArrayList<>(2);
        if (left.getValue() != null) {
            controllers.add(left.getValue());
        }
        if (right.getValue() != null) {
            controllers.add(right.getValue());
        }
        return controllers;
    }

    /** The controller of the focused pane, or of the left pane while the right one has none. */
    public AnnotationController activeController() {
        AnnotationController controller = focused.getValue() == PaneSide.RIGHT && isSplit() ? right.getValue() : null;
        return controller != null ? controller : left.getValue();
    }

    /** The controller of the focused pane, as the page body reads it; see activeController. */
    public AnnotationController controller() {
        return activeController();
    }

    /** The controller of the focused pane, as the page overlays read it; see activeController. */
    public AnnotationController focusedController() {
        return activeController();
    }

    /** The focused pane's controller, whose page view (its zoom) the swipe handler checks. */
    public AnnotationController state() {
        return activeController();
    }

    /**
     * Turns the focused pane one page on (direction 1) or back (-1), by the reader's page actions
     * (ReaderActionTask 1 and 2), for a gesture of kind from the page state onSwipe; a turn past
     * either end of the document does nothing.
     */
    public void dispatchSwipe(int direction, PageState onSwipe, GestureKind kind) {
        AnnotationController controller = activeController();
        if (controller == null) {
            return;
        }
        new ReaderActionTask(controller, direction > 0 ? 1 : 2).invoke();
    }

    /** Whether the document's details pane is open beside the pages. */
    public boolean isDetailsPaneOpen() {
        return detailsPaneOpen.getValue();
    }

    /** Closes the document's details pane. */
    public void closeDetailsPane() {
        detailsPaneOpen.setValue(Boolean.FALSE);
    }

    /** Whether the reader's panel is docked to an edge of the screen. */
    public boolean isDocked() {
        return dockedEdge.getValue() != null;
    }

    /** The edge the reader's panel is docked to; LEFT while it is not docked. */
    public Edge edge() {
        Edge edge = dockedEdge.getValue();
        return edge != null ? edge : Edge.LEFT;
    }

    /** Whether the reader's panel is collapsed to its handle now. */
    public boolean isCollapsedNow() {
        return (Boolean) collapsed.getValue();
    }

    /** Whether the reader's panel can collapse now: it floats (not docked) and is not collapsed. */
    public boolean canCollapse() {
        return !isDocked() && !isCollapsedNow();
    }

    /** Turns the reader's panel to its handle, or back from it, as a tap on its handle does. */
    public void applyCollapsed() {
        collapsed.setValue(!isCollapsedNow());
    }

    /** Opens the reader's panel out of its handle and expands it over the pages. */
    public void applyExpanded() {
        collapsed.setValue(Boolean.FALSE);
        expanded.setValue(Boolean.TRUE);
    }

    /** Docks the reader's panel to edge. */
    public void snapTo(Edge edge) {
        dockedEdge.setValue(edge);
    }

    /** Whether the reader's panel stays where it is when collapsed. */
    public boolean isPinned() {
        return pinned.getValue();
    }

    /** The side that has the focus. */
    public PaneSide side() {
        return focused.getValue();
    }

    /** Gives the focus to side; the bars follow the focused pane. */
    public void showSide(PaneSide side) {
        focused.setValue(side);
    }

    /**
     * Opens document in the right pane, closing the controller that showed something else there.
     * Nothing opens when the screen has no room for a second pane.
     */
    public void openOnRight(DocumentRef document) {
        if (!canSplit()) {
            return;
        }
        AnnotationController previous = right.getValue();
        if (previous != null && !previous.closed && previous.documentKey.equals(document.key())) {
            split.setValue(Boolean.TRUE);
            return;
        }
        if (previous != null) {
            previous.closed = true;
            AnnotationRegistry.unregister(previous.archiveStore);
        }
        AnnotationController controller = controllerFor(document);
        right.setValue(controller);
        split.setValue(Boolean.TRUE);
    }

    /**
     * Shows document in the left (or only) pane with a new controller, closing the one it had, and
     * gives that pane the focus.
     */
    public AnnotationController openOnLeft(DocumentRef document) {
        AnnotationController previous = left.getValue();
        if (previous != null) {
            previous.closed = true;
            AnnotationRegistry.unregister(previous.archiveStore);
        }
        AnnotationController controller = controllerFor(document);
        controller.primary = true;
        left.setValue(controller);
        focused.setValue(PaneSide.LEFT);
        return controller;
    }

    /** A controller for document, its annotations and bookmarked pages kept in files beside its PDF. */
    private AnnotationController controllerFor(DocumentRef document) {
        AnnotationController controller = new AnnotationController(context, scope, document.key());
        controller.documentId = document.id;
        controller.documentFile = document.file;
        controller.archiveStore = new ArchiveStore(
                new SourceHolder(new Codec(AnnotationFiles.sidecarFor(document.file))), document.key());
        controller.annotationStore = new AnnotationRepository(controller.archiveStore);
        AnnotationRegistry.register(controller.archiveStore);
        controller.bookmarkStore = new BookmarkStore(AnnotationFiles.bookmarksFor(document.file));
        controller.readingMarks = new BookmarkFile(AnnotationFiles.readingMarksFor(document.file));
        return controller;
    }

    private static <T> MutableState<T> state(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
