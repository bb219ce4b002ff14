package unnamed;

import java.util.ArrayList;

/** A block of a page's layout: its id, its kind ("paragraph", "figure", "table", ...) and its regions. */
public final class PageBlock {
    public final String id;
    public final String kind;
    public final ArrayList regions;

    public PageBlock(String id, String kind, ArrayList regions) {
        this.id = id;
        this.kind = kind;
        this.regions = regions;
    }
}
