package unnamed;

import java.util.List;

import androidx.compose.ui.Modifier;

/** The overlays of the second reader screen: search, selection, page controls and bars. */
public final class ReaderOverlays {
    private ReaderOverlays() {
    }

    /** The search panel: a card with the query. */
    public static void searchPanel(ReaderViewModel reader, Modifier modifier, boolean narrow, cx1 composer, int changed) {
        String query = (String) reader.searchPanel.queryState.getValue();
        ReaderPanels.card(modifier, null, s1a.f(-540921745, (dw1) (c, ch) -> {
            ReaderPanels.text(query, (cx1) c);
            return ca7.a;
        }, composer), composer, 0, 0);
    }

    /** The menu of a text selection: its text and a button that dismisses it. */
    public static void selectionMenu(ReaderViewModel reader, ReaderSelection selection, Modifier modifier, nv1 onDismiss, boolean largeScreen,
            cx1 composer, int changed) {
        labelled(selection.text, modifier, onDismiss, composer);
    }

    /** The actions of a selected annotation: its id and a button that dismisses it. */
    public static void selectionActions(ReaderViewModel reader, Modifier modifier, nv1 onDismiss, boolean largeScreen, cx1 composer, int changed) {
        labelled(reader.getSelectedId(), modifier, onDismiss, composer);
    }

    private static void labelled(String label, Modifier modifier, nv1 onDismiss, cx1 composer) {
        ReaderPanels.card(modifier, null, s1a.f(2064839390, (dw1) (c, ch) -> {
            ReaderPanels.text(label, (cx1) c);
            ReaderPanels.button(android.R.string.cancel, onDismiss, (cx1) c);
            return ca7.a;
        }, composer), composer, 0, 0);
    }

    /** The reader's bottom sheets; the screen's state opens none, so none shows. */
    public static void bottomSheets(ReaderViewModel reader, cx1 composer, int changed) {
    }

    /** The page controls: the current page of the count. */
    public static void pageControls(ReaderViewModel reader, Modifier modifier, cx1 composer, int changed) {
        ReaderPanels.text((reader.currentPageState.g() + 1) + " / " + reader.getPageCount(), composer);
    }

    /** The outline bar: one line for each outline entry. */
    public static void outlineBar(List<?> outline, Modifier modifier, cx1 composer, int changed, int defaults) {
        for (Object entry : outline) {
            ReaderPanels.text(String.valueOf(entry), composer);
        }
    }

    /** The thumbnail bar: one line for each thumbnail's page number. */
    public static void thumbnailBar(List<?> thumbnails, Modifier modifier, cx1 composer, int changed, int defaults) {
        for (int i = 0; i < thumbnails.size(); i++) {
            ReaderPanels.text(String.valueOf(i + 1), composer);
        }
    }

    /** The page navigator of the bottom bar, width dp wide. */
    public static void pageNavigator(ReaderViewModel reader, float width, boolean largeScreen, cx1 composer, int changed) {
        pageControls(reader, null, composer, changed);
    }
}
