package unnamed

import android.content.Context
import com.google.mlkit.vision.digitalink.Ink
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import org.json.JSONArray
import org.json.JSONObject

/**
 * One page of a PDF's ink file as PdfInkIndexer indexes it: the PDF's path, the page, the stamp
 * of its stroke ids (`signature`), and the strokes, parsed only when `stroke` is called.
 */
class InkPage(
    @JvmField val path: String,
    @JvmField val pageIndex: Int,
    @JvmField val signature: String,
    @JvmField val stroke: () -> List<PageStroke>,
)

/** The key of one row of ink_pages within a path. */
data class InkKey(val variant: String, val pageKey: Int)

/** What a row of ink_pages was indexed from: the page's stroke stamp and the recognizers' signature. */
class StoredSection(@JvmField val stamp: String, @JvmField val signature: String)

/** Counts of one index update: pages written, rows removed, changed pages left for later, and whether the update stopped early. */
class IndexStats {
    @JvmField var updated = 0
    @JvmField var removed = 0
    @JvmField var skipped = 0
    @JvmField var cancelled = false
}

/** A page of the handwriting index that a search found: its PDF's path, its key, its PDF page (null for none), a snippet of its text and its recognised text. */
class InkPageHit(
    @JvmField val path: String,
    @JvmField val variant: String,
    @JvmField val pageKey: Int,
    @JvmField val pdfPage: Int?,
    @JvmField val snippet: String,
    @JvmField val page: InkPageText,
)

/** A box on the page. */
class InkBounds(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)

/** One recognised line of handwriting: its box, the strokes it is made of, its text and other readings. */
class InkBlock(
    @JvmField val bounds: InkBounds,
    @JvmField val strokeIds: List<String>,
    @JvmField val text: String,
    @JvmField val alternatives: List<String>,
)

/** A stroke of an ink file: its id and its points in page coordinates (y pointing down). */
class PageStroke(@JvmField val id: String, @JvmField val points: List<Point>) {
    /** A point; t is its time in milliseconds, 0 when the file has none. */
    class Point(@JvmField val x: Float, @JvmField val y: Float, @JvmField val t: Long)
}

/** Reads the strokes of an ink file page. */
object StrokeSource {
    /**
     * The strokes of a page's "strokes" array. Each stroke has an "id" and "points", each point
     * either `{"x":…, "y":…, "t":…}` or `[x, y, t]`, with t optional. Points that are neither
     * are skipped, and so are strokes left without points.
     */
    @JvmStatic
    fun parse(strokes: JSONArray): List<PageStroke> {
        val result = ArrayList<PageStroke>()
        for (i in 0 until strokes.length()) {
            val stroke = strokes.optJSONObject(i) ?: continue
            val points = stroke.optJSONArray("points") ?: continue
            val parsed = ArrayList<PageStroke.Point>()
            for (j in 0 until points.length()) {
                val point = points.opt(j)
                when (point) {
                    is JSONObject -> parsed.add(
                        PageStroke.Point(point.getDouble("x").toFloat(), point.getDouble("y").toFloat(), point.optLong("t")),
                    )
                    is JSONArray -> if (point.length() >= 2) {
                        parsed.add(PageStroke.Point(point.getDouble(0).toFloat(), point.getDouble(1).toFloat(), point.optLong(2)))
                    }
                }
            }
            if (parsed.isNotEmpty()) {
                result.add(PageStroke(stroke.optString("id"), parsed))
            }
        }
        return result
    }
}

/** What the recognizers read in one line: the best text, the other candidates, and the secondary recognizer's best text ("" for none). */
class InkReading(
    @JvmField val text: String,
    @JvmField val alternatives: List<String>,
    @JvmField val secondaryText: String,
)

/** A recognised page: its lines, and the texts of both recognizers, one line each. */
class RecognizedPage(
    @JvmField val blocks: List<InkBlock>,
    @JvmField val text: String,
    @JvmField val secondaryText: String,
)

/** Splits a page's strokes into lines, has each line read, and puts the readings together. */
class Recognition {
    /**
     * Reads the page; null when there are no strokes or no line gave a reading. Recognition
     * coordinates have y pointing up, so points and boxes are handed on with y negated; a box's top
     * is its smaller y there too.
     */
    suspend fun recognize(strokes: List<PageStroke>, read: suspend (Ink) -> InkReading?): RecognizedPage? {
        if (strokes.isEmpty()) return null
        val blocks = ArrayList<InkBlock>()
        val secondary = ArrayList<String>()
        for (line in lines(strokes)) {
            val builder = Ink.builder()
            for (stroke in line) {
                val strokeBuilder = Ink.Stroke.builder()
                for (point in stroke.points) {
                    strokeBuilder.addPoint(Ink.Point.create(point.x, -point.y, point.t))
                }
                builder.addStroke(strokeBuilder.build())
            }
            val reading = read(builder.build()) ?: continue
            if (reading.text.isBlank()) continue
            val points = line.flatMap { it.points }
            val bounds = InkBounds(
                points.minOf { it.x },
                points.minOf { -it.y },
                points.maxOf { it.x },
                points.maxOf { -it.y },
            )
            blocks.add(InkBlock(bounds, line.map { it.id }, reading.text, reading.alternatives))
            secondary.add(reading.secondaryText)
        }
        if (blocks.isEmpty()) return null
        return RecognizedPage(blocks, blocks.joinToString("\n") { it.text }, secondary.joinToString("\n"))
    }

    // Strokes in order of their top edge; a stroke joins the current line when its vertical extent
    // overlaps the line's by at least half of the smaller of the two heights.
    private fun lines(strokes: List<PageStroke>): List<List<PageStroke>> {
        val lines = ArrayList<MutableList<PageStroke>>()
        var lineTop = 0f
        var lineBottom = 0f
        for (stroke in strokes.sortedBy { s -> s.points.minOf { it.y } }) {
            val top = stroke.points.minOf { it.y }
            val bottom = stroke.points.maxOf { it.y }
            val overlap = minOf(bottom, lineBottom) - maxOf(top, lineTop)
            val smaller = minOf(bottom - top, lineBottom - lineTop)
            if (lines.isNotEmpty() && overlap >= smaller / 2) {
                lines.last().add(stroke)
                lineTop = minOf(lineTop, top)
                lineBottom = maxOf(lineBottom, bottom)
            } else {
                lines.add(mutableListOf(stroke))
                lineTop = top
                lineBottom = bottom
            }
        }
        return lines
    }

    companion object {
        @JvmField
        val instance = Recognition()
    }
}

/**
 * The recognizers PdfInkIndexer reads ink with: the primary one for the device language, an
 * English one beside it (null when the primary is English), and the signature stored with each row.
 */
class RecognizerSet(
    @JvmField val primary: b41,
    @JvmField val secondary: b41?,
    @JvmField val signature: String,
) {
    /**
     * The reading of one line: the primary recognizer's, else the recognition server's; null when
     * neither reads it.
     */
    suspend fun recognize(ink: Ink): InkReading? {
        val candidates = primary.recognize(ink)
        val best = candidates.firstOrNull() ?: return serverReading(ink)
        val secondaryText = secondary?.recognize(ink)?.firstOrNull().orEmpty()
        return InkReading(best, candidates.drop(1), secondaryText)
    }

    /**
     * The line as the recognition server reads it through InkRecognizer, a stroke at a time, the
     * strokes' texts joined; null when it reads none of them or cannot be reached.
     */
    private suspend fun serverReading(ink: Ink): InkReading? {
        val recognizer = InkRecognizer(AnnotationRepository(null), InkRecognitionApi(), { UUID.randomUUID().toString() }, {}, {})
        val text = StringBuilder()
        for (stroke in ink.strokes) {
            val points = stroke.points.ifEmpty { continue }
            val start = points.first().t
            val strokes = InkStrokeData(
                points.map { InkPoint(it.x, it.y, 0f, it.t - start) },
                points.map { (it.t - start) / 1000f },
                emptyList(),
                0xFF000000.toInt(),
                1f,
            )
            val read = try {
                recognizer.recognize(InkLayout(InkPageLayout(0, strokes)), "")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            text.append((read as? InkLayout)?.layout?.text.orEmpty())
        }
        return if (text.isEmpty()) null else InkReading(text.toString(), emptyList(), "")
    }

    companion object {
        /** Whether the recognition models have been downloaded (PdfInkIndexer.ready). */
        @JvmStatic
        fun ready(): Boolean = PdfInkIndexer.ready
    }
}

/** Which handwriting models the ink index uses, and how its search text is written. */
object InkModels {
    /** Whether handwriting is to be recognised: the handwriting search setting is on. */
    @JvmStatic
    fun isAvailable(context: Context): Boolean = AppSettings.handwritingSearchEnabled()

    /** The language tags to read handwriting in: the device's language first, then English. */
    @JvmStatic
    fun modelTags(): List<String> = listOf(Locale.getDefault().toLanguageTag(), "en").distinct()

    /**
     * text as the ink search matches it: accents taken off, lower case, and without whitespace, so
     * "Café au lait" gives "cafeaulait".
     */
    @JvmStatic
    fun pack(text: String): String = PaperTools.stripAccents(text).replace(Regex("\\s+"), "")
}
