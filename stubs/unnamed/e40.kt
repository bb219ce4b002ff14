// Stand-in for androidx.compose.material3.ButtonDefaults' entry points under a minified name: a is
// the defaults object, d(contentColor) the colours of a text button whose label has contentColor.
package unnamed

import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color

/** The material buttons' defaults. */
object e40 {
    @JvmField
    val a: b74 = b74.INSTANCE

    /**
     * textButtonColors(contentColor = Color(contentColor)): no container, the label in
     * contentColor, and at 38% of it while disabled.
     */
    @JvmStatic
    fun d(contentColor: Long, composer: cx1): ButtonColors {
        val color = Color(contentColor.toULong())
        return ButtonColors(Color.Transparent, color, Color.Transparent, color.copy(alpha = 0.38f))
    }
}
