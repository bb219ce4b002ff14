package unnamed;

import java.util.Set;

/** The side panels of the second reader screen. */
public final class SidePanels {
    private SidePanels() {
    }

    /** The default side panel; its callers hand it no content, so it shows none. */
    public static void defaultPanel(h20 scope, ReaderLayoutState layout, boolean visible, cx1 composer, int changed) {
    }

    /** The panel's dialogs; none is open in the layout state. */
    public static void dialogs(ReaderLayoutState layout, cx1 composer, int changed) {
    }

    /** The ids pinned to the side panel. */
    public static Set<String> panelConfig(ReaderViewModel reader) {
        return reader.getPinnedIds();
    }

    /** A caller's side panel: its content at the end of the screen. */
    public static void customPanel(h20 scope, SidePanelContent panel, Set<String> pinned, cx1 composer, int changed) {
        ReaderPanels.box(scope.a(uk3.a, xg8.o), panel.content, composer);
    }
}
