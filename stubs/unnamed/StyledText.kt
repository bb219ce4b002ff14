// Stand-in for androidx.compose.ui.text.AnnotatedString under a made-up name: a wrapper of the real
// one whose plain text the Java code reads as the field plainText.
package unnamed

import androidx.compose.ui.text.AnnotatedString

/** A text with styles; [text] is the real AnnotatedString. */
class StyledText(@JvmField val text: AnnotatedString) {
    /** The characters without their styles. */
    @JvmField
    val plainText: String = text.text
}
