package unnamed

import kotlin.math.max
import kotlin.math.min

/**
 * Shapes and text that [stripCharMaskStep] reads: character boxes and rectangles are packed four
 * floats each (left, top, right, bottom in page space).
 */

/** Text of a margin strip that a repository or publisher stamps along a page edge. */
private val stripTextRegex = Regex(
    "arxiv:\\s*\\d{4}\\.\\d{4,5}|arxiv:\\s*[a-z-]+(?:\\.[a-z]{2})?/\\d{7}|downloaded\\s+from|doi\\.org/|\\bdoi:\\s*10\\.|licen[cs]ed\\s+under|all\\s+rights\\s+reserved|preprint",
    RegexOption.IGNORE_CASE,
)

/** Whether [text], gathered from a tall page-edge strip, is such a stamp rather than content. */
internal fun isStripText(text: String): Boolean = stripTextRegex.containsMatchIn(text)

/**
 * Whether a [width] × [height] rectangle is a small, roughly square box (a logo, a checkbox or a
 * glyph frame): both sides between 4 and 48 and neither more than twice the other.
 */
internal fun isCompactBox(width: Float, height: Float): Boolean {
    val shorter = min(width, height)
    val longer = max(width, height)
    return shorter >= 4f && longer <= 48f && longer <= 2f * shorter
}

/** Whether character [index] has a box in [charBoxes]: it is in range and not all zero. */
internal fun hasBox(charBoxes: FloatArray, index: Int): Boolean {
    val base = index * 4
    if (index < 0 || base + 3 >= charBoxes.size) return false
    return charBoxes[base] != 0f || charBoxes[base + 1] != 0f || charBoxes[base + 2] != 0f || charBoxes[base + 3] != 0f
}

/** Whether ([x], [y]) lies in rectangle [rect] of [rects], edges included, either corner first. */
internal fun rectContains(rects: FloatArray, rect: Int, x: Float, y: Float): Boolean {
    val base = rect * 4
    val left = min(rects[base], rects[base + 2])
    val right = max(rects[base], rects[base + 2])
    val top = min(rects[base + 1], rects[base + 3])
    val bottom = max(rects[base + 1], rects[base + 3])
    return x in left..right && y in top..bottom
}
