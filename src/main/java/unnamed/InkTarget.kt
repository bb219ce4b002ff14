package unnamed

/** What [InkRecognizer.recognize] works on: ink bytes to save, a request id to look up, or a stroke to read. */
sealed class InkTarget

/** Ink bytes; [text] is the text read from them, when known. */
class InkBytes(val bytes: ByteArray, val text: String?) : InkTarget()

/** The id of a recognition request, or of its result. */
class InkId(val id: String) : InkTarget()

/** A stroke on a page, or the server's reading of one. */
class InkLayout(val layout: InkPageLayout) : InkTarget()

/** One stroke on [page], and the text the recognition server read from it (null before it is read). */
class InkPageLayout(val page: Int, val strokes: InkStrokeData, val text: String? = null)

/** A stroke's points, with their times (seconds) and pressures where known, its colour (ARGB) and width. */
class InkStrokeData(
    val points: List<InkPoint>,
    val timestamps: List<Float>,
    val pressures: List<Float>,
    val color: Int,
    val width: Float,
)

/** A point as the recognition server takes it: position, time in seconds and pressure. */
data class StrokePoint(val x: Double, val y: Double, val time: Double, val pressure: Double)

/** Writes stroke colours as the recognition server takes them. */
object ColorFormat {
    /** [color] (ARGB) as "#AARRGGBB", for example "#FF000000" for opaque black. */
    fun format(color: Int): String = String.format("#%08X", color)

    /** The colour that [format] wrote. */
    fun parse(text: String): Int = text.removePrefix("#").toLong(16).toInt()
}
