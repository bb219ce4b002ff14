package unnamed;

/**
 * An annotation waiting to be anchored in a document's source: its quote with the text around it,
 * and where it was last matched (null when not yet).
 */
public final class AnnotationDraft {
    public final String id;
    public final String quote;
    public final String prefix;
    public final String suffix;
    /** The last match; one that is not confirmed is looked for again. */
    public final AnchorMatch match;

    public AnnotationDraft(String id, String quote, String prefix, String suffix, AnchorMatch match) {
        this.id = id;
        this.quote = quote;
        this.prefix = prefix;
        this.suffix = suffix;
        this.match = match;
    }
}
