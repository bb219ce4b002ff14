package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The layout: its groups by page id, the local entries shown beside them (LocalEntryItem), the
 * SourceInfo of each group id, and where each entry id stands (PageSpot by id).
 */
public final class LayoutState {
    public final Map groups;
    public final List items;
    public final Map sources;
    public final Map byPage;

    public LayoutState(Map groups, List items, Map sources, Map byPage) {
        this.groups = groups;
        this.items = items;
        this.sources = sources;
        this.byPage = byPage;
    }
}
