package unnamed

/**
 * A page's layout for finding figures: the graphic [regions], the horizontal [rules] sorted from
 * the top, the regions whose content is uncertain, and the rules joined from thin pieces.
 */
class FigurePageLayout(
    @JvmField val regions: List<LayoutBox>,
    @JvmField val rules: List<LayoutBox>,
    @JvmField val uncertainRegions: List<LayoutBox>,
    @JvmField val mergedRules: List<LayoutBox>,
)
