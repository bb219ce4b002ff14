package unnamed;

/**
 * Where NoteAnchorFinder.findAnchor placed an annotation in the document's text: the block, its
 * reference and category, the characters of the block's text it covers and their quote (both null
 * for a sticky note or when no range was found), and the id of the annotation's source.
 */
public final class NoteAnchor {
    public final String blockId;
    public final String reference;
    public final String category;
    public final TextRange range;
    public final TextContext context;
    public final String sourceId;
    /** Whether the anchor was found from the text blocks. */
    public final boolean located;

    public NoteAnchor(String blockId, String reference, String category, TextRange range, TextContext context, String sourceId,
            boolean located) {
        this.blockId = blockId;
        this.reference = reference;
        this.category = category;
        this.range = range;
        this.context = context;
        this.sourceId = sourceId;
        this.located = located;
    }
}
