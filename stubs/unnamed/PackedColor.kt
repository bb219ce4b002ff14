// Stand-in for androidx.compose.ui.graphics.Color (a value class: the colour packed in one long)
// under a made-up name.
package unnamed

import androidx.compose.ui.graphics.Color

/** A colour packed in [value]. */
class PackedColor(@JvmField val value: Long) {
    companion object {
        /** Color.Black, the colour text is drawn in when its style names none. */
        @JvmField
        val DEFAULT: Long = Color.Black.value.toLong()

        /** The packed [color] with its alpha replaced by [alpha]. */
        @JvmStatic
        fun copyWithAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        /** The alpha of the packed [color]. */
        @JvmStatic
        fun alphaOf(color: Long): Float = Color(color.toULong()).alpha
    }
}
