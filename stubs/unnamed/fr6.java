// Stand-in for androidx.compose.ui.text.TextStyle under its minified name: it holds the real
// (final) style.
package unnamed;

import androidx.compose.ui.text.TextStyle;

/** A text style. */
public final class fr6 {
    final TextStyle style;

    fr6(TextStyle style) {
        this.style = style;
    }
}
