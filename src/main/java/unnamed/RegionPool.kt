package unnamed

/**
 * The page regions not yet given to a caption, by page. [nearest] finds the free region closest to
 * a caption on one side, [claim] takes a region out of the pool.
 */
class RegionPool(layouts: Map<Int, FigurePageLayout>) {
    @JvmField
    val available: LinkedHashMap<Int, MutableList<LayoutBox>> = LinkedHashMap()

    init {
        for ((page, layout) in layouts) {
            available[page] = ArrayList(layout.regions)
        }
    }

    /**
     * The free region on [page] nearest to [captionBox] above it (or below it), with its gap as
     * DefaultAuthSettings.verticalGap measures it; null when no free region is on that side.
     */
    fun nearest(page: Int, captionBox: LayoutBox, above: Boolean): Pair<LayoutBox, Float>? {
        var best: Pair<LayoutBox, Float>? = null
        for (region in available[page] ?: return null) {
            val gap = DefaultAuthSettings.verticalGap(region, captionBox, above) ?: continue
            if (best == null || gap < best.second) {
                best = Pair(region, gap)
            }
        }
        return best
    }

    /** Takes [region] out of the free regions of [page]. */
    fun claim(page: Int, region: LayoutBox) {
        available[page]?.remove(region)
    }
}
