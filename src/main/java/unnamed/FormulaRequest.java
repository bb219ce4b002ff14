package unnamed;

import java.util.List;
import java.util.Set;

/**
 * What the formula backend is asked to read: the document's language, the equation block (id,
 * printed label, inline formula spans and source text if the PDF has one), its 0-based page and
 * bounds, and the ids of the document's other equation blocks.
 */
public final class FormulaRequest {
    public final String sourceLanguage;
    public final String blockId;
    public final String label;
    public final List spans;
    public final String sourceText;
    public final int pageIndex;
    public final PdfRegionRect bounds;
    public final Set equationIds;

    public FormulaRequest(String sourceLanguage, String blockId, String label, List spans, String sourceText, int pageIndex,
            PdfRegionRect bounds, Set equationIds) {
        this.sourceLanguage = sourceLanguage;
        this.blockId = blockId;
        this.label = label;
        this.spans = spans;
        this.sourceText = sourceText;
        this.pageIndex = pageIndex;
        this.bounds = bounds;
        this.equationIds = equationIds;
    }
}
