package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Reads the stored order of the reader's panes (AppSettings.readerSectionOrder): pane names
 * separated by commas, as "SIDEBAR,MAIN".
 */
public final class PaneOrderParser {
    /** The one parser. */
    public static final PaneOrderParser shared = new PaneOrderParser();

    /** The order where none is stored: every pane in declaration order. */
    public static final List<ReaderPane> defaults = Collections.unmodifiableList(Arrays.asList(ReaderPane.values()));

    private PaneOrderParser() {
    }

    /**
     * The panes in the stored order, followed by the panes it leaves out in fallback's order;
     * fallback itself when nothing is stored. Unknown and repeated names are skipped, so
     * "SIDEBAR,X,MAIN,SIDEBAR" gives SIDEBAR, MAIN, FIGURE, THEME, MANUSCRIPT.
     */
    public List<ReaderPane> parse(String stored, List<ReaderPane> fallback) {
        if (stored == null) {
            return fallback;
        }
        ArrayList<ReaderPane> order = new ArrayList<>();
        for (String name : stored.split(",")) {
            for (ReaderPane pane : ReaderPane.values()) {
                if (pane.name().equals(name.trim()) && !order.contains(pane)) {
                    order.add(pane);
                }
            }
        }
        for (ReaderPane pane : fallback) {
            if (!order.contains(pane)) {
                order.add(pane);
            }
        }
        return order;
    }
}
