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

    /** TextStyle.copy with the text direction given (the other arguments keep the style's own). */
    public static fr6 a(fr6 style, long color, long fontSize, Object weight, Object fontStyle, long spacing, int align, int direction,
            long lineHeight, Object indent, int mask) {
        return new fr6(BlockTexts.withDirection(style.style, direction));
    }
}
