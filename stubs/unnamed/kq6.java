// Stand-in for material3's Text for a String (androidx.compose.material3.TextKt) under its minified
// name, handed on to Texts with the same parameters.
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import java.util.Map;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;

/** Text. */
public final class kq6 {
    /** LocalTextStyle, read as an fr6. */
    public static final ProvidableCompositionLocal<fr6> a = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new fr6(scope.getCurrentValue(TextKt.getLocalTextStyle())));

    private kq6() {
    }

    /** Text(text, modifier, color, ..., style); a null style is the theme's. */
    public static void b(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight,
            FontFamily fontFamily, long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, fr6 style, cx1 composer, int changed, int changed1, int defaults) {
        if (decoration instanceof dn6) {
            BlockTexts.text(text, (xk3) modifier, color, fontSize, null, null, letterSpacing, (dn6) decoration, lineHeight, null, null, style,
                    composer);
            return;
        }
        Texts.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, (TextDecoration) decoration, lineHeight, overflow,
                softWrap, maxLines, minLines, style == null ? null : new TextStyling(style.style), composer, changed, changed1, defaults);
    }

    /**
     * Text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, ..., inlineContent,
     * onTextLayout, style) of an annotated string; onTextLayout gets an nq6.
     */
    public static void c(vl text, xk3 modifier, long color, long fontSize, qt1 fontWeight, ik6 fontFamily, long letterSpacing,
            dn6 textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent,
            pv1 onTextLayout, fr6 style, cx1 composer, int changed, int changed1, int defaults) {
        BlockTexts.text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, inlineContent,
                onTextLayout, style, composer);
    }
}
