package unnamed;

/**
 * What the reader's host hands to the page screen (the reader's "page state"): onLink takes the
 * links that the reader passes out of the document, selection takes what is picked in the page
 * image overlay, and overlay is the host's own overlay while one shows over the reader.
 */
public final class LinkHandler {
    /** Called with a link (a URL or a paper's identifier) that the host opens; may be null. */
    public final DrawFunction onLink;
    /** The host's handling of an item picked in the page image overlay, or null when it takes none. */
    public final SelectionInfo selection;
    /** The host's overlay shown over the reader, or null. */
    public final Object overlay;

    public LinkHandler(DrawFunction onLink, SelectionInfo selection, Object overlay) {
        this.onLink = onLink;
        this.selection = selection;
        this.overlay = overlay;
    }
}
