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

    /** The surface colour: the scheme's surface. */
    @JvmField
    val p: Long = scheme.surface.value.toLong()

    /** The colour of text: the scheme's onSurface. */
    @JvmField
    val q: Long = scheme.onSurface.value.toLong()

    /** The colour of placeholders: the scheme's surfaceVariant. */
    @JvmField
    val r: Long = scheme.surfaceVariant.value.toLong()

    /** The colour of rules: the scheme's outline. */
    @JvmField
    val A: Long = scheme.outline.value.toLong()

    /** The colour of borders: the scheme's outlineVariant. */
    @JvmField
    val B: Long = scheme.outlineVariant.value.toLong()
}
