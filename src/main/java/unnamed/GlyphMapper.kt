package unnamed

/** Boxes of page text. */
object GlyphMapper {
    /** One box per line of range, from the four floats per line in lineBounds; glyphs are unused. */
    fun toBoxes(glyphs: List<Any?>, range: IntRange, lineBounds: FloatArray): List<BoxRect> =
        range.map { BoxRect(lineBounds[it * 4], lineBounds[it * 4 + 1], lineBounds[it * 4 + 2], lineBounds[it * 4 + 3]) }
}
