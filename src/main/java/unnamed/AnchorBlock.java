package unnamed;

import java.util.List;

/**
 * A block of a document's text as the note anchoring sees it: its id, the reference and category
 * it is filed under, its text, the page rects it covers and, where known, the span of its text
 * that each rect holds (one span per rect).
 */
public final class AnchorBlock {
    public final String id;
    public final String reference;
    public final String category;
    /** The block's text, or null for a block without any. */
    public final String text;
    public final List<SourceRect> rects;
    public final List<BlockSpan> spans;

    public AnchorBlock(String id, String reference, String category, String text, List<SourceRect> rects, List<BlockSpan> spans) {
        this.id = id;
        this.reference = reference;
        this.category = category;
        this.text = text;
        this.rects = rects;
        this.spans = spans;
    }
}
