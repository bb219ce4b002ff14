// Stand-in for androidx.compose.ui.text.TextStyle under a made-up name: a text style as the library
// screen takes it from TypeScale and hands it to text calls. TextStyle is final, so this wraps the
// real one; text calls hand style on to Compose.
package unnamed;

import androidx.compose.ui.text.TextStyle;

/** A text style of the material theme. */
public final class TextStyling {

    /** The real style. */
    public final TextStyle style;

    TextStyling(TextStyle style) {
        this.style = style;
    }
}
