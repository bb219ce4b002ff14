package unnamed;

import java.util.List;

/**
 * What segmenting and search read of one block of a document's reading view (a ContentBlock):
 * its id, type, texts, the spans over them, its page and how it joins the next block.
 */
public interface TextBlock2 {
    /** The block's id. */
    String getId();

    /** "paragraph", "heading", "figure", "table", ... */
    String getType();

    /** The block's text, or null for a block without any. */
    String getText();

    /** Caption of a figure or table, or null. */
    String getCaption();

    /** Spans over the text (IndexedRange). */
    List getTextSpans();

    /** Spans over the caption (IndexedRange). */
    List getCaptionSpans();

    /** Inline formulas in the text (FormulaRange). */
    List getFormulaSpans();

    /** 1-based number of the page the block starts on, or null when unknown. */
    Integer getPage();

    /** Whether the block's text goes on in the next block. */
    boolean continuesToNext();

    /** Whether the block is folded into another one and gives no segment of its own. */
    boolean isSkipped();

    /**
     * The same block cut down to the chars of its text in bounds, with its spans and formulas
     * moved to the new text and cut to it.
     */
    TextBlock2 slice(IndexSpan bounds);
}
