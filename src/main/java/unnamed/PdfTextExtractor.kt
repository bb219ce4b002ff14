package unnamed

import io.legere.pdfiumandroid.suspend.PdfPageKt
import io.legere.pdfiumandroid.suspend.PdfTextPageKt
import java.util.BitSet
import kotlin.math.abs

/**
 * Loads the page's text and looks [query] up in it. Null when the page has no characters,
 * nothing was loaded or nothing matched.
 */
internal fun pageMatchStep(
    loader: PageTextLoader,
    query: TextQuery,
): suspend (PdfPageKt, PdfTextPageKt) -> PageMatch? = step@{ page, textPage ->
    if (textPage.textPageCountChars() <= 0) return@step null
    val loaded = loader.load(TextPageSource(textPage, page, false)) ?: return@step null
    val text = loaded.text
    val match = findMatch(text, query) ?: return@step null
    val positions = match.value as IntArray
    // Maps each position of the loaded text to its character index on the page, using the loaded
    // text's own index table.
    val charIndices = IntArray(text.size) { text.indexAt(it) }
    PageMatch(positions, charIndices)
}

/**
 * Marks the characters that lie in tall rectangles (at least three times as high as wide and
 * at least 48 high) when the text they form passes [isStripText]. Characters inside a
 * [isCompactBox] rectangle are never collected, and box-less characters are marked when they
 * border a marked one.
 */
internal fun stripCharMaskStep(
    shapeRects: FloatArray,
    charBoxes: FloatArray,
): suspend (PdfPageKt, PdfTextPageKt) -> BitSet = { _, textPage ->
    val charCount = textPage.textPageCountChars()
    val text = textPage.textPageGetText(0, charCount.coerceAtLeast(0)) ?: ""
    val mask = BitSet()
    val tallRects = ArrayList<Int>()
    val compactRects = ArrayList<Int>()
    for (rect in 0 until shapeRects.size / 4) {
        val base = rect * 4
        // Each rectangle is four floats; abs lets either corner come first in each pair.
        val width = abs(shapeRects[base + 2] - shapeRects[base])
        val height = abs(shapeRects[base + 1] - shapeRects[base + 3])
        // For example, 20 wide by 60 high is tall (60 ≥ 3 × 20 and 60 ≥ 48); 20 by 50 is not.
        if (height >= 3f * width && height >= 48f) {
            tallRects.add(rect)
        } else if (isCompactBox(width, height)) {
            compactRects.add(rect)
        }
    }
    if (tallRects.isNotEmpty()) {
        val boxCount = charBoxes.size / 4
        val groups = Array(tallRects.size) { ArrayList<Int>() }
        for (charIndex in 0 until boxCount) {
            if (hasBox(charBoxes, charIndex)) {
                val base = charIndex * 4
                val centerX = (charBoxes[base] + charBoxes[base + 2]) / 2f
                val centerY = (charBoxes[base + 1] + charBoxes[base + 3]) / 2f
                // A character inside a compact rectangle belongs to no tall one.
                if (compactRects.any { rectContains(shapeRects, it, centerX, centerY) }) continue
                // A character whose center lies in several tall rectangles joins every one of
                // their groups.
                tallRects.forEachIndexed { group, rect ->
                    if (rectContains(shapeRects, rect, centerX, centerY)) {
                        groups[group].add(charIndex)
                    }
                }
            }
        }
        for (group in groups) {
            if (group.isEmpty()) continue
            // Join the text of each run of consecutive character indices.
            val builder = StringBuilder()
            var runStart = group[0]
            var previous = runStart
            for (position in 1 until group.size) {
                val current = group[position]
                // A gap in the indices closes the run, and runs are joined with no separator. For
                // example, 3, 4, 5, 9 gives text[3..5] + text[9].
                if (current != previous + 1) {
                    builder.append(text.substringClamped(runStart..previous))
                    runStart = current
                }
                previous = current
            }
            builder.append(text.substringClamped(runStart..previous))
            if (isStripText(builder.toString())) {
                for (index in group) {
                    mask.set(index)
                }
            }
        }
        if (!mask.isEmpty) {
            var start = 0
            // Scans each stretch of box-less characters. The whole stretch is marked when the
            // character just before it or just after it is marked.
            while (start < boxCount) {
                if (hasBox(charBoxes, start)) {
                    start++
                    continue
                }
                var end = start
                while (end < boxCount && !hasBox(charBoxes, end)) {
                    end++
                }
                // && binds tighter than ||, so each bound check guards only its own neighbor.
                if (start > 0 && mask.get(start - 1) || end < boxCount && mask.get(end)) {
                    // The end index is exclusive, so only the box-less stretch is set.
                    mask.set(start, end)
                }
                start = end
            }
        }
    }
    mask
}

/** [range] of this string, with both ends cut to the string's length. */
private fun String.substringClamped(range: IntRange): String =
    substring(minOf(range.first, length), minOf(range.last + 1, length))
