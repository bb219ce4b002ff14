package unnamed;

/** What a page layout run reads besides the page: the document's links and the override lines. */
public final class LayoutOptions {
    /** Named destinations and link annotations of the document; null when not read. */
    public final DocumentLinks links;
    /** Lines whose rules come from another engine; null when none. */
    public final LayoutOverrideCache overrides;

    public LayoutOptions(DocumentLinks links, LayoutOverrideCache overrides) {
        this.links = links;
        this.overrides = overrides;
    }
}
