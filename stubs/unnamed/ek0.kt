// Stand-in for androidx.compose.material3.ColorScheme under its minified name: the theme's colours
// as the Java composables read them from LocalStyle, each the packed Long value of a Color.
package unnamed

import androidx.compose.material3.ColorScheme

/** The colours of the material theme. */
class ek0(scheme: ColorScheme) {
    /** The accent colour: the scheme's primary. */
    @JvmField
    val a: Long = scheme.primary.value.toLong()

    /** The colour of scrims drawn over content: the scheme's scrim. */
    @JvmField
    val overlayColor: Long = scheme.scrim.value.toLong()

    /** The colour of secondary text: the scheme's onSurfaceVariant. */
    @JvmField
    val s: Long = scheme.onSurfaceVariant.value.toLong()

    /** The colour of error text: the scheme's error. */
    @JvmField
    val w: Long = scheme.error.value.toLong()
}
