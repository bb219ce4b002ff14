package unnamed;

import java.util.List;
import java.util.Map;

/**
 * One group of the layout, as a page shows it: its id, title and kind, its items in order, a
 * Reference for each item key owned by another group, and extra values by item key.
 */
public final class LayoutGroup {
    public final long id;
    public final String title;
    public final String kind;
    public final List items;
    public final Map references;
    public final Map extras;

    public LayoutGroup(long id, String title, String kind, List items, Map references, Map extras) {
        this.id = id;
        this.title = title;
        this.kind = kind;
        this.items = items;
        this.references = references;
        this.extras = extras;
    }
}
