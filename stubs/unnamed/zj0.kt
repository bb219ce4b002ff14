// Stands in for Compose UI's Color helpers (androidx.compose.ui.graphics.Color) under a minified
// name: colours travel as the packed Long value of a Color.
package unnamed

import androidx.compose.ui.graphics.Color

/** Colour arithmetic on packed Color values. */
object zj0 {
    /** Color.Black as a packed value, the colour the icon builders fill their paths with. */
    @JvmField
    val b: Long = Color.Black.value.toLong()

    /** Color.White and Color.Yellow as packed values. */
    @JvmField
    val c: Long = Color.White.value.toLong()
    @JvmField
    val j: Long = Color.Yellow.value.toLong()

    /** color with its alpha replaced by alpha, as Color.copy(alpha = alpha). */
    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
