/*
 * Composes the page card's body from the reader's error state: a set error is shown as text, and
 * otherwise each toolbar action becomes a context menu item with its label and action.
 */
package unnamed;

/** The page card: the load error, when one is set, else the toolbar's actions. */
public final class ReaderPageContent implements dw1 {
    private final ReaderViewModel reader;
    private final ToolbarActions toolbarActions;

    public ReaderPageContent(h20 scope, ReaderViewModel reader, AnnotationLayer annotations, ReaderNavigator navigator, ReaderLayoutState layout,
            DocumentSyncState syncProgress, boolean compactWidth, ToolbarActions toolbarActions, PageScrollState pageScroll, float maxWidth,
            SidePanelContent sidePanel) {
        this.reader = reader;
        this.toolbarActions = toolbarActions;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        cx1 c = (cx1) composer;
        String error = (String) reader.errorState.getValue();
        c.b0(-1021622302);
        if (error != null) {
            ReaderPanels.text(error, c);
        } else {
            // The menu's dismiss callback does nothing but return ca7.a, so dismissing leaves the
            // card as it is.
            ContextMenuItems.items(toolbarActions.actions.stream().map(action -> new ContextMenuItems.Item(action.label, action.run))
                    .collect(java.util.stream.Collectors.toList()), () -> ca7.a, c, 0);
        }
        c.s();
        return ca7.a;
    }
}
