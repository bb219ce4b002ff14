// Stand-in for androidx.compose.ui.text.SpanStyle under a made-up name: the painting values of a
// span style, each null where the style names none.
package unnamed

import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.text.SpanStyle

/** What a span style paints with; [style] is the real one. */
class SpanStyleData(@JvmField val style: SpanStyle) {
    @JvmField
    val shadow: ShadowStyle? = style.shadow?.let { ShadowStyle(it) }

    @JvmField
    val foreground: ForegroundStyle = when {
        style.brush != null -> ForegroundStyle(style.brush, style.alpha, style.color.value.toLong())
        style.color.isSpecified -> ForegroundStyle(null, style.color.alpha, style.color.value.toLong())
        else -> UnspecifiedForeground
    }

    @JvmField
    val decoration: DecorationStyle? = style.textDecoration?.let { DecorationStyle(it) }

    @JvmField
    val drawStyle: DrawStyleSpec? = style.drawStyle?.let { DrawStyleSpec(it) }
}
