package unnamed

/**
 * The text of a document's pages, read through [pageText] for pages 0 until [pageCount]; texts
 * already read are kept.
 */
class PageContent(
    private val pageText: suspend (Int) -> String,
    private val pageCount: suspend () -> Int,
) {
    private val texts = HashMap<Int, String>()

    /** The text of page [index]. */
    suspend fun text(index: Int): String = texts[index] ?: pageText(index).also { texts[index] = it }

    /** The number of pages. */
    suspend fun count(): Int = pageCount()

    /** Reads the text of every page, so later reads are served from memory. */
    suspend fun prefetch() {
        for (index in 0 until count()) text(index)
    }
}
