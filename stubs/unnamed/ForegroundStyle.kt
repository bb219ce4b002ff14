// Stand-in for androidx.compose.ui.text.style.TextForegroundStyle under a made-up name: what a span
// style paints its text with, a brush or a packed colour, read from the span style's public values.
package unnamed

import androidx.compose.ui.graphics.Brush

/** The foreground of a text: a [brush] at [alpha], or the packed [color]. */
open class ForegroundStyle(private val brush: Brush?, private val alpha: Float, private val color: Long) {
    /** The brush, or null when the text is painted in a colour. */
    fun getBrush(): BrushSpec? = brush?.let { BrushSpec(it) }

    /** The alpha the brush is painted at. */
    fun getAlpha(): Float = alpha

    /** The packed colour. */
    fun getColor(): Long = color
}
