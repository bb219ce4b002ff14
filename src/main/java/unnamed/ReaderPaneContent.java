package unnamed;

import androidx.compose.foundation.layout.RowScope;
import kotlin.jvm.functions.Function4;

/**
 * The body of one pane of the reader's layout, as PaneScaffold runs it for each pane in the stored
 * order: (row scope, pane, composer, changed). It draws the panes shown now from the open document
 * and the reader's state: the main pane is the page view of the controller.
 */
public final class ReaderPaneContent implements Function4<Object, Object, Object, Object, Object> {
    /** The panes of the open documents. */
    public final PageHost host;
    /** What the reader's host hands to the page screen: its link handling, selection and overlay. */
    public final LinkHandler pageState;
    /** The themes column and its sends. */
    public final ThemeColumnController columns;
    /** The page actions of the controller. */
    public final PageActions actions;
    /** The manuscript pane's state. */
    public final ManuscriptState manuscript;
    /** The panes shown now. */
    public final PaneSet panes;
    /** The stored order of the panes and their saved state. */
    public final PaneArrangement arrangement;
    /** The space between two panes, in dp. */
    public final float gutter;
    /** The open manuscript, or null. */
    public final DocumentLoader document;
    /** The controller of the document shown. */
    public final AnnotationController controller;

    public ReaderPaneContent(PageHost host, LinkHandler pageState, ThemeColumnController columns, PageActions actions,
            ManuscriptState manuscript, PaneSet panes, PaneArrangement arrangement, float gutter, DocumentLoader document,
            AnnotationController controller) {
        this.host = host;
        this.pageState = pageState;
        this.columns = columns;
        this.actions = actions;
        this.manuscript = manuscript;
        this.panes = panes;
        this.arrangement = arrangement;
        this.gutter = gutter;
        this.document = document;
        this.controller = controller;
    }

    @Override
    public Object invoke(Object scope, Object pane, Object composer, Object changed) {
        ReaderPanesKt.ReaderPaneBody((RowScope) scope, (ReaderPane) pane, this, ((cx1) composer).getComposer(), 0);
        return ca7.a;
    }
}
