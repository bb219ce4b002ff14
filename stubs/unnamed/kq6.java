// Stand-in for material3's Text for a String (androidx.compose.material3.TextKt) under its minified
// name, handed on to Texts with the same parameters.
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;

/** Text. */
public final class kq6 {
    private kq6() {
    }

    /** Text(text, modifier, color, ..., style); a null style is the theme's. */
    public static void b(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, TextDecoration decoration, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, fr6 style, cx1 composer, int changed, int changed1, int defaults) {
        Texts.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decoration, lineHeight, overflow,
                softWrap, maxLines, minLines, style == null ? null : new TextStyling(style.style), composer, changed, changed1, defaults);
    }
}
