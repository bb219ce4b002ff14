/*
 * Bundles what page rendering uses: a matched document, an item list, a filter-entry layout and a
 * page lookup, all stored as given.
 */
package unnamed;

import java.util.List;

// Class: PageRenderData
public final class PageRenderData {
    public final DocumentMatch document;
    public final List items;
    public final FilterEntry layout;
    public final PageLookup lookup;

    public PageRenderData(DocumentMatch document, List items, FilterEntry layout, PageLookup lookup) {
        this.document = document;
        this.items = items;
        this.layout = layout;
        this.lookup = lookup;
    }
}
