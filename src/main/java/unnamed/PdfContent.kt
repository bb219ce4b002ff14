package unnamed

import io.legere.pdfiumandroid.suspend.PdfiumCoreKt
import kotlin.math.abs

/** A piece of a page's text set in one font size. */
class SizedRun(val text: String, val fontSize: Double)

/**
 * What the renamer reads of a PDF: its link targets, the subject and keywords, the metadata title,
 * the text of its first pages and the first page's text runs by size.
 */
class PdfContent(
    val linkTargets: List<String>,
    val subject: String?,
    val keywords: String?,
    val metadataTitle: String?,
    val bodyText: String,
    val textRuns: List<SizedRun>,
) {
    companion object {
        private const val PAGES = 2

        /**
         * Reads the PDF in [bytes] on the PDF thread; null when it cannot be opened. The pdfium
         * wrapper gives no subject or keywords, and a character box's extent across its line (its
         * top lies above its bottom in page space) stands for its font size.
         */
        suspend fun read(bytes: ByteArray): PdfContent? {
            val document = runCatching { PdfiumCoreKt(PdfLoader.dispatcher).newDocument(bytes) }.getOrNull() ?: return null
            document.use { doc ->
                val links = ArrayList<String>()
                val body = StringBuilder()
                val runs = ArrayList<SizedRun>()
                for (index in 0 until minOf(PAGES, doc.getPageCount())) {
                    val page = doc.openPage(index) ?: continue
                    page.use {
                        page.getPageLinks().mapNotNullTo(links) { it.uri }
                        page.openTextPage().use { text ->
                            val count = text.textPageCountChars()
                            val chars = text.textPageGetText(0, count).orEmpty()
                            body.append(chars).append('\n')
                            if (index == 0) {
                                // Where most characters follow each other along the page's y (a page
                                // turned by /Rotate), a box's width is its extent across the line.
                                val boxes = chars.indices.map { text.textPageGetCharBox(it) }
                                val steps = boxes.zipWithNext().filter { (a, b) -> a != null && b != null }
                                val alongY = steps.count { (a, b) -> abs(b!!.centerY() - a!!.centerY()) > abs(b.centerX() - a.centerX()) } * 2 > steps.size
                                // A run ends where the size changes by half a point or more.
                                val run = StringBuilder()
                                var size = 0.0
                                for (i in chars.indices) {
                                    val height = boxes[i]?.let { abs(if (alongY) it.width() else it.height()).toDouble() } ?: size
                                    if (run.isNotEmpty() && abs(height - size) >= 0.5) {
                                        runs.add(SizedRun(run.toString(), size))
                                        run.setLength(0)
                                    }
                                    if (run.isEmpty()) size = height
                                    run.append(chars[i])
                                }
                                if (run.isNotEmpty()) runs.add(SizedRun(run.toString(), size))
                            }
                        }
                    }
                }
                return PdfContent(links, null, null, doc.getDocumentMeta().title, body.toString(), runs)
            }
        }
    }
}
