// Stand-in for androidx.compose.ui.text.AnnotatedString.Builder under a made-up name: it hands on
// to the real builder and gives back a StyledText.
package unnamed

import androidx.compose.ui.text.AnnotatedString

/** Builds a styled text piece by piece. */
class StyledTextBuilder {
    private val builder = AnnotatedString.Builder()

    fun append(text: String) = builder.append(text)

    /** Starts [style] on what is appended next; returns the index to [pop] it by. */
    fun pushStyle(style: TextSpanStyle): Int = builder.pushStyle(style.style)

    fun pop(index: Int) = builder.pop(index)

    fun toStyledText() = StyledText(builder.toAnnotatedString())
}
