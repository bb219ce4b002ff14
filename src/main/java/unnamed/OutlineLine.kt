package unnamed

/**
 * An internal link's box on a page, as the outline-link merge reads it ([PageMatchMerger]): its
 * sides in page space with [top] the smaller vertical value and [bottom] the larger, the 0-based
 * page it stands on and the 0-based page it jumps to.
 */
class OutlineLine(
    @JvmField val left: Float,
    @JvmField val bottom: Float,
    @JvmField val right: Float,
    @JvmField val top: Float,
    @JvmField val pageIndex: Int,
    @JvmField val linkedPageIndex: Int,
)

/**
 * One line of a block's text where it stands on a page: its box in page space ([top] the smaller
 * vertical value), its 0-based page, and the [length] characters of the block's text from [start]
 * that it holds.
 */
class TextSpanBox(
    @JvmField val pageIndex: Int,
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val right: Float,
    @JvmField val bottom: Float,
    @JvmField val start: Int,
    @JvmField val length: Int,
)

/** The text [start] until [end] of block [blockId] that an outline line covers. */
class OutlineMatch(val blockId: String, val start: Int, val end: Int, val text: String)

/** Where an outline link lands: block [documentId], at [position] in its text. */
class BlockLinkTarget(val documentId: String, val position: Int)

/** Finds where an outline entry titled so on a 1-based page lands, or null. */
interface LinkResolver {
    fun resolve(page: Int, title: String): BlockLinkTarget?
}
