package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * What LayoutBlockClassifier.buildLayout makes of a page: the blocks, the secondary blocks, the
 * figure/table mentions, the body font size, the page, and the citation boxes.
 */
public final class LayoutResult {
    /** The layout of a page that has no text. */
    public static final LayoutResult EMPTY = new LayoutResult(Collections.emptyList(), Collections.emptyList(),
            Collections.emptyList(), 0.0F, null, Collections.emptyList());

    public final List blocks;
    public final List secondaryBlocks;
    public final List figureRefs;
    public final float baseSize;
    public final LayoutContext context;
    public final List citationBoxes;

    public LayoutResult(List blocks, List secondaryBlocks, List figureRefs, float baseSize, LayoutContext context,
                        List citationBoxes) {
        this.blocks = blocks;
        this.secondaryBlocks = secondaryBlocks;
        this.figureRefs = figureRefs;
        this.baseSize = baseSize;
        this.context = context;
        this.citationBoxes = citationBoxes;
    }
}
