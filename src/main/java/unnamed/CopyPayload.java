package unnamed;

/**
 * What a copy puts on the clipboard: the text, an HTML form when there is one, and whether the
 * copy carries more than the passage (a link or a comment).
 */
public final class CopyPayload {
    public final String text;
    public final String html;
    public final boolean enriched;

    public CopyPayload(String text, String html, boolean enriched) {
        this.text = text;
        this.html = html;
        this.enriched = enriched;
    }
}
