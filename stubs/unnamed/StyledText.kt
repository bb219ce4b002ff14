// Stand-in for androidx.compose.ui.text.AnnotatedString under a made-up name: a wrapper of the real
// one whose plain text the Java code reads as the field plainText (value where it is a layout's
// input text).
package unnamed

import androidx.compose.ui.text.AnnotatedString

/** A text with styles; [text] is the real AnnotatedString. */
class StyledText(@JvmField val text: AnnotatedString) {
    /** The characters without their styles. */
    @JvmField
    val plainText: String = text.text

    /** The same characters, as the laid-out text's input holds them. */
    @JvmField
    val value: String = text.text
}
