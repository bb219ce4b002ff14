package unnamed;

import java.util.List;

/**
 * One block of a document's reading view: a paragraph, heading, figure, table, equation or
 * reference, with its text, page and the spans laid over its text.
 */
public final class ContentBlock {
    public final String id;
    /** Id of the block this one belongs to (a figure for its caption, ...), or null. */
    public final String parentId;
    /** Key of the block in the matches found on the PDF's pages. */
    public final String sourceId;
    /** Numeric key under which the block's text index is kept. */
    public final long key;
    /** "paragraph", "heading", "figure", "table", "equation", "reference", ... */
    public final String type;
    /** Heading level, 0 for a top-level heading. */
    public final int level;
    /** The block's tag or number as the document prints it, e.g. "Table 2", or null. */
    public final String label;
    /** The block's text, or null for a block without any. */
    public final String text;
    /** Text that stands for the block where its own text is not shown (e.g. an equation's source). */
    public final String alternateText;
    /** Caption of a figure or table, or null. */
    public final String caption;
    /** Style spans over text. */
    public final List textSpans;
    /** Style spans over caption. */
    public final List captionSpans;
    /** Inline formula spans over text. */
    public final List mathSpans;
    /** 1-based number of the page the block starts on. */
    public final int pageNumber;
    /** Whether this is the last block of its group, which gets a larger gap below. */
    public final boolean lastInGroup;
    /** Whether the block's text goes on in the next block (a paragraph broken by a page or column). */
    public final boolean continuesNext;
    /** The block's box on its page, or null when unknown. */
    private final LayoutBox region;

    public ContentBlock(String id, String parentId, String sourceId, long key, String type, int level, String label,
            String text, String alternateText, String caption, List textSpans, List captionSpans, List mathSpans,
            int pageNumber, boolean lastInGroup, boolean continuesNext, LayoutBox region) {
        this.id = id;
        this.parentId = parentId;
        this.sourceId = sourceId;
        this.key = key;
        this.type = type;
        this.level = level;
        this.label = label;
        this.text = text;
        this.alternateText = alternateText;
        this.caption = caption;
        this.textSpans = textSpans;
        this.captionSpans = captionSpans;
        this.mathSpans = mathSpans;
        this.pageNumber = pageNumber;
        this.lastInGroup = lastInGroup;
        this.continuesNext = continuesNext;
        this.region = region;
    }

    /** Whether the block's box on its page is known. */
    public boolean hasRegion() {
        return this.region != null;
    }

    /** Whether the block has non-empty alternate text. */
    public boolean hasAlternateText() {
        return this.alternateText != null && !this.alternateText.isEmpty();
    }
}
