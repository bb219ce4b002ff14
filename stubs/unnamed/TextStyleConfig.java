// Stand-in for androidx.compose.ui.text.TextStyle under a made-up name: a text style of the theme's
// typography as the ink panels take it. TextStyle is final, so this wraps the real one.
package unnamed;

import androidx.compose.ui.text.TextStyle;

/** A text style of the material theme. */
public final class TextStyleConfig {

    /** The real style. */
    public final TextStyle style;

    public TextStyleConfig(TextStyle style) {
        this.style = style;
    }
}
