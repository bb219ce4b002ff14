// Stand-in for androidx.compose.ui.text.SpanStyle's constructor with a defaults mask, under a
// made-up name: the Java code gives a colour and a font size (mask bits 0 and 1 clear) and leaves
// every other value to its default.
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/** A span style of a packed colour and a packed font size; [style] is the real one. */
@Suppress("UNUSED_PARAMETER")
class TextSpanStyle(
    color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
    featureSettings: Any?, letterSpacing: Long, baselineShift: Any?, transform: Any?, locales: Any?,
    background: Long, decoration: Any?, shadow: Any?, mask: Int,
) {
    @JvmField
    val style = SpanStyle(
        Color(color.toULong()),
        when (UnitValues.typeOf(fontSize)) {
            1L shl 32 -> TextUnit(UnitValues.valueOf(fontSize), TextUnitType.Sp)
            2L shl 32 -> TextUnit(UnitValues.valueOf(fontSize), TextUnitType.Em)
            else -> TextUnit.Unspecified
        },
    )
}
