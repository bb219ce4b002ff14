package unnamed;

import java.util.List;

/**
 * One piece of a document's text to be read as a unit: a paragraph (or a run of them), a
 * heading, a caption, or a part of a block split at its lines.
 */
public final class TextSegment {
    public final String id;
    /** Ids of the blocks it is made of, in order. */
    public final List blockIds;
    /** The plain text. */
    public final String text;
    /** The text with its formulas replaced by numbered placeholders. */
    public final String maskedText;
    /** The formulas taken out of maskedText, in placeholder order (FormulaText). */
    public final List spans;
    /** Reference labels found in the text. */
    public final List labels;
    /** Where a part of a split block comes from, or null for a whole segment. */
    public final SegmentSource sourceRef;

    public TextSegment(String id, List blockIds, String text, String maskedText, List spans, List labels,
            SegmentSource sourceRef) {
        this.id = id;
        this.blockIds = blockIds;
        this.text = text;
        this.maskedText = maskedText;
        this.spans = spans;
        this.labels = labels;
        this.sourceRef = sourceRef;
    }

    /**
     * A segment without formulas or a source: the masked text is the text itself. Mask bit 5 set
     * means labels is left out and the segment has none.
     */
    public TextSegment(String id, List blockIds, String text, List labels, int mask) {
        this(id, blockIds, text, text, EmptyItems.VALUE,
                (mask & 32) != 0 || labels == null ? EmptyItems.VALUE : labels, null);
    }
}
