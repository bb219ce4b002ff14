package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The reader's panes as one layout arranges them: the stored order, the panes shown now, and the
 * holder that keeps each pane's saved state while it is away.
 */
public final class PaneArrangement {
    /** Every pane, in the stored order. */
    public final List order;
    /** The panes shown now. */
    public final Set shown;
    /** The saved state of each pane, by pane. */
    public final ValueHolder2 holder;

    public PaneArrangement(List order, Set shown, ValueHolder2 holder) {
        this.order = order;
        this.shown = shown;
        this.holder = holder;
    }

    /** The panes shown now, in the stored order. */
    public List<ReaderPane> shownInOrder() {
        ArrayList<ReaderPane> panes = new ArrayList<>();
        for (Object pane : order) {
            if (shown.contains(pane)) {
                panes.add((ReaderPane) pane);
            }
        }
        return panes;
    }

    /**
     * Stores order as the reader's pane order ("scholar.reader.sectionOrder", the panes' names
     * joined by commas) after a drag has put moved in its new place, and plays feedback for the
     * drop.
     */
    public void saveOrder(List order, ReaderPane moved, FeedbackKind feedback) {
        StringBuilder names = new StringBuilder();
        for (Object pane : order) {
            if (names.length() > 0) {
                names.append(',');
            }
            names.append(((ReaderPane) pane).name());
        }
        AppSettings.readerSectionOrder.setValue(names.toString());
        android.content.SharedPreferences prefs = AppSettings.prefs;
        if (prefs != null) {
            prefs.edit().putString("scholar.reader.sectionOrder", names.toString()).apply();
        }
        Feedback.perform(feedback);
    }
}
