/*
 * Builds a flat FloatArray of four floats per entry (left, top, right, bottom) from a PDF text
 * page. Each function first tries a result from the page cache's withDocument. If that result is
 * null, it reads the values from the text page instead.
 */
package unnamed

import android.graphics.RectF
import io.legere.pdfiumandroid.suspend.PdfTextPageKt

internal suspend fun CharBoundsCollector(
    pdfium: PdfPageCache,
    textPage: PdfTextPageKt,
): FloatArray {
    val boxes = pdfium.withDocument(PdfTextPageProbe(textPage, 0)) as com.bradania.mendeley.pdf.PdfiumProbe.CharBoxes?
    if (boxes != null) {
        val flat = FloatArray(boxes.count() * 4)
        for (i in 0 until boxes.count()) {
            val base = i * 4
            // Ordering each pair with minOf and maxOf keeps left at or below right even when
            // corners arrive reversed: x1 = 10 and x2 = 4 store 4, then 10.
            flat[base + 0] = minOf(boxes.x1(i), boxes.x2(i))
            flat[base + 1] = minOf(boxes.y1(i), boxes.y2(i))
            flat[base + 2] = maxOf(boxes.x1(i), boxes.x2(i))
            flat[base + 3] = maxOf(boxes.y1(i), boxes.y2(i))
        }
        return flat
    }

    // No cached boxes: read each character box from the text page.
    val n = maxOf(textPage.textPageCountChars(), 0)
    val flat = FloatArray(n * 4)
    for (i in 0 until n) {
        // A null box leaves its four slots at zero, so slot i*4 still belongs to character i.
        val rect = textPage.textPageGetCharBox(i) ?: continue
        val base = i * 4
        flat[base + 0] = minOf(rect.left, rect.right)
        flat[base + 1] = minOf(rect.top, rect.bottom)
        flat[base + 2] = maxOf(rect.left, rect.right)
        flat[base + 3] = maxOf(rect.top, rect.bottom)
    }
    return flat
}

internal suspend fun CharBoundsCollectorRects(
    pdfium: PdfPageCache,
    textPage: PdfTextPageKt,
): FloatArray {
    val rects = pdfium.withDocument(PdfTextPageProbe(textPage, 2))
    // A cached FloatArray is returned as is, without the min/max reordering used for character
    // boxes.
    if (rects != null) return rects as FloatArray

    val count = textPage.textPageCountChars()
    // A zero or negative character count returns an empty array before any rects are counted.
    if (count <= 0) return FloatArray(0)
    val rectCount = textPage.textPageCountRects(0, count)
    val flatList = buildList<RectF> {
        for (i in 0 until rectCount) {
            // Skipped null rects shrink the list, so the output holds only the surviving rects,
            // and their sides are stored as given.
            val rect = textPage.textPageGetRect(i) ?: continue
            add(rect)
        }
    }
    return FloatArray(flatList.size * 4).also { arr ->
        flatList.forEachIndexed { i, r ->
            val base = i * 4
            arr[base + 0] = r.left
            arr[base + 1] = r.top
            arr[base + 2] = r.right
            arr[base + 3] = r.bottom
        }
    }
}
