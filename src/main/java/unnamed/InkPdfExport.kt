package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.json.JSONObject
import java.io.File
import java.util.UUID

/**
 * The owner that makes a paper's ink export: a copy of the paper's PDF [pdf] with the strokes of
 * the ink sidecar drawn on its pages, saved in the directory that [directory] gives and named after
 * the paper and the second that [clock] tells; a PDF that needs a password is opened with the one
 * that [password] gives, and its copy keeps that password and what it permits. Its result is the
 * copy's file.
 */
class InkPdfExport(private val pdf: File, private val password: () -> String?, private val directory: Function0<*>, private val clock: Function0<*>) : InkHost {

    /** Draws the strokes of the sidecar [source] (points of the page as shown, y down from its top left) on the copy. */
    override suspend fun exportInk(source: File, params: ExportParams?, request: ExportRequest): Any? = withContext(Dispatchers.IO) {
        val pages = JSONObject(source.readText()).optJSONArray("pdf")
        Loader.loadPDF(pdf, password().orEmpty()).use { document ->
            for (i in 0 until (pages?.length() ?: 0)) {
                val ink = pages!!.getJSONObject(i)
                val strokes = ink.optJSONArray("strokes") ?: continue
                val pageIndex = ink.getInt("pageIndex")
                if (pageIndex >= document.numberOfPages) continue
                val page = document.getPage(pageIndex)
                val box = page.drawnBox
                val turns = page.quarterTurns
                PDPageContentStream(document, page, PDPageContentStream.AppendMode.APPEND, true, true).use { out ->
                    out.setLineCapStyle(1)
                    out.setLineJoinStyle(1)
                    for (j in 0 until strokes.length()) {
                        val stroke = strokes.getJSONObject(j)
                        val points = stroke.getJSONArray("points")
                        val color = stroke.optInt("color", AppSettings.strokeColor.intValue)
                        out.setStrokingColor((color shr 16 and 0xFF) / 255f, (color shr 8 and 0xFF) / 255f, (color and 0xFF) / 255f)
                        out.setLineWidth(stroke.optDouble("width", AppSettings.penWidth.floatValue.toDouble()).toFloat())
                        for (k in 0 until points.length()) {
                            val point = points.getJSONArray(k)
                            val at = pagePoint(box, turns, point.getDouble(0).toFloat(), point.getDouble(1).toFloat())
                            if (k == 0) out.moveTo(at.x, at.y) else out.lineTo(at.x, at.y)
                        }
                        out.stroke()
                    }
                }
            }
            if (document.isEncrypted) {
                document.protect(StandardProtectionPolicy(UUID.randomUUID().toString(), password().orEmpty(), document.currentAccessPermission))
            }
            val dir = directory.invoke() as File
            dir.mkdirs()
            // Written beside it first, so that the folder never shows a half-written copy.
            val copy = File(dir, pdf.name.removeSuffix(".pdf") + "-ink-" + clock.invoke() + ".pdf")
            val part = File(dir, copy.name + ".part")
            document.save(part)
            copy.also { part.renameTo(it) }
        }
    }
}
