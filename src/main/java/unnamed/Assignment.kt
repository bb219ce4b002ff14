package unnamed

/** A caption paired with a page region, and whether the region is above the caption. */
class Assignment(
    @JvmField val caption: FigureCaption,
    @JvmField val region: LayoutBox,
    @JvmField val above: Boolean,
)
