package unnamed

/** A document's page text by lines, as region reading asks for it. */
interface PageLineText {
    /** Four floats per line of the page: left, top, right, bottom. */
    fun lineBounds(page: Int): FloatArray

    /** The line indexes at which a new column starts on the page. */
    fun columnBreaks(page: Int): IntArray

    /** The text of the lines in range. */
    fun lineText(page: Int, range: IntRange): String

    /** The glyphs of the lines in range. */
    fun glyphs(page: Int, range: IntRange): List<Any?>
}
