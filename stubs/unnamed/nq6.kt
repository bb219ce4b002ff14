// Stand-in for androidx.compose.ui.text.TextLayoutResult under its minified name: the laid-out text
// of a page block, asked for the character at a position and for word boundaries. It wraps the
// real result and hands on to it; positions and ranges travel packed in longs as the Java callers
// hold them. It extends LaidOutText, the name under which the reading view's TextShape keeps a
// block's layout, so the one object passes both casts.
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult

/** A text layout result. */
class nq6(result: TextLayoutResult) : LaidOutText(result) {

    /** The paragraphs of the layout (TextLayoutResult.multiParagraph). */
    @JvmField
    val b = Paragraphs(result.multiParagraph)

    /** getWordBoundary(offset): the word around offset, start in the high 32 bits and end in the low 32 bits. */
    fun k(offset: Int): Long {
        val range = result.getWordBoundary(offset)
        return (range.start.toLong() shl 32) or (range.end.toLong() and 0xffffffffL)
    }

    /** The input the text was laid out from (TextLayoutResult.layoutInput): a its text. */
    @JvmField
    val a = Input(vl(result.layoutInput.text))

    /** getLineStart(line). */
    fun h(line: Int): Int = result.getLineStart(line)

    /** getHorizontalPosition(offset, usePrimaryDirection). */
    fun e(offset: Int, usePrimary: Boolean): Float = result.getHorizontalPosition(offset, usePrimary)

    /** Stand-in for androidx.compose.ui.text.TextLayoutInput: a its text. */
    class Input(@JvmField val a: vl)

    /** Stand-in for androidx.compose.ui.text.MultiParagraph. */
    class Paragraphs(paragraphs: MultiParagraph) : hm3(paragraphs)
}

/** Stand-in for androidx.compose.ui.text.MultiParagraph under its minified name: f its line count. */
open class hm3(private val paragraphs: MultiParagraph) {
    @JvmField
    val f = paragraphs.lineCount

    /** getLineEnd(line, visibleEnd). */
    fun c(line: Int, visibleEnd: Boolean): Int = paragraphs.getLineEnd(line, visibleEnd)

    /** getLineTop(line). */
    fun f(line: Int): Float = paragraphs.getLineTop(line)

    /** getLineBottom(line). */
    fun b(line: Int): Float = paragraphs.getLineBottom(line)

    /** getOffsetForPosition: the character offset nearest to a packed Offset (x high, y low). */
    fun g(position: Long): Int = paragraphs.getOffsetForPosition(
        Offset(Float.fromBits((position shr 32).toInt()), Float.fromBits(position.toInt())),
    )
}
