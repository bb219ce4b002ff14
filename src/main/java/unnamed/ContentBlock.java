package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One block of a document's reading view: a paragraph, heading, figure, table, equation or
 * reference, with its text, page and the spans laid over its text.
 */
public final class ContentBlock implements TextBlock2 {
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
    /**
     * Where the block starts in the reading text, in characters: the text of the blocks before it.
     * Set where the blocks are put in reading order (readingModeBlock).
     */
    public int offset;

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

    /** Key of the block's line boxes in the span map of the outline-link merge: its sourceId. */
    public String getLayout() {
        return this.sourceId;
    }

    /** The block's box on its page, or null when unknown. */
    public LayoutBox getRegion() {
        return this.region;
    }

    /** Whether the block's box on its page is known. */
    public boolean hasRegion() {
        return this.region != null;
    }

    /** Whether the block has non-empty alternate text. */
    public boolean hasAlternateText() {
        return this.alternateText != null && !this.alternateText.isEmpty();
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getType() {
        return this.type;
    }

    @Override
    public String getText() {
        return this.text;
    }

    @Override
    public String getCaption() {
        return this.caption;
    }

    @Override
    public List getTextSpans() {
        return this.textSpans;
    }

    @Override
    public List getCaptionSpans() {
        return this.captionSpans;
    }

    @Override
    public List getFormulaSpans() {
        return this.mathSpans;
    }

    /** The page number, or null when the block has none (0). */
    @Override
    public Integer getPage() {
        return this.pageNumber > 0 ? Integer.valueOf(this.pageNumber) : null;
    }

    @Override
    public boolean continuesToNext() {
        return this.continuesNext;
    }

    /** Whether the list shows the block only with the one it belongs to (isSkipped). */
    public boolean isHidden() {
        return isSkipped();
    }

    /** A block that belongs to another one (parentId set) is read with that one. */
    @Override
    public boolean isSkipped() {
        return this.parentId != null;
    }

    /**
     * The same block with the text in bounds: text spans are cut to it and formulas kept only
     * when they lie wholly inside it, both moved to start at the piece's start.
     */
    @Override
    public ContentBlock slice(IndexSpan bounds) {
        String whole = this.text != null ? this.text : "";
        int from = Math.max(0, Math.min(bounds.start, whole.length()));
        int to = Math.max(from, Math.min(bounds.endInclusive + 1, whole.length()));
        ArrayList spans = new ArrayList();
        for (Object item : this.textSpans) {
            IndexedRange cut = ((IndexedRange) item).cut(from, to);
            if (cut != null) {
                spans.add(cut);
            }
        }
        ArrayList formulas = new ArrayList();
        for (Object item : this.mathSpans) {
            FormulaRange formula = (FormulaRange) item;
            if (formula.start >= from && formula.end() <= to) {
                formulas.add(new FormulaRange(formula.start - from, formula.length));
            }
        }
        ContentBlock piece = new ContentBlock(this.id, this.parentId, this.sourceId, this.key, this.type, this.level, this.label,
                whole.substring(from, to), this.alternateText, this.caption, spans, this.captionSpans, formulas,
                this.pageNumber, this.lastInGroup, this.continuesNext, this.region);
        piece.offset = this.offset + from;
        return piece;
    }
}
