// Stand-in for androidx.compose.foundation.text / ui.text.input TextFieldValue under a made-up name:
// a wrapper of the real value that the Java code reads as the fields text and selection (a packed
// TextRange, start in the high 32 bits, as PackedRange reads it).
package unnamed

import androidx.compose.ui.text.input.TextFieldValue

/** The content of a text field; [value] is the real TextFieldValue. */
class EditorValue(@JvmField val value: TextFieldValue) {
    /** The styled text. */
    @JvmField
    val text: StyledText = StyledText(value.annotatedString)

    /** The selection, start in the high and end in the low 32 bits. */
    @JvmField
    val selection: Long = (value.selection.start.toLong() shl 32) or (value.selection.end.toLong() and 0xffffffffL)
}
