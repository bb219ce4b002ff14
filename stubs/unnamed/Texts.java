// Stand-in for material3's Text (androidx.compose.material3.TextKt.Text for a String) under a
// made-up name. The callers' default and changed masks number the parameters as the newer Text
// does, with autoSize in slot 3 and onTextLayout in slot 16 (18 slots); the served material3 1.3.1
// Text has no autoSize slot (17 slots), so the masks are renumbered before the call. The Kotlin
// function takes value classes, so its JVM name carries a hash suffix that Java source cannot
// spell; it is reached by method handle.
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** Material text. */
public final class Texts {

    /** TextKt.Text(text: String, ...) with its changed, changed1 and default masks. */
    private static final MethodHandle TEXT = find();

    /** Slot of the served Text's textAlign, which only alignedText's callers pass. */
    private static final int TEXT_ALIGN = 9;

    /** Slot of the served Text's onTextLayout, which callers do not pass. */
    private static final int ON_TEXT_LAYOUT = 15;

    /** Slot of the served Text's style. */
    private static final int STYLE = 16;

    /** Number of slots of the served Text. */
    private static final int SLOTS = 17;

    private Texts() {
    }

    /**
     * Emits a line or block of text. Colors are packed Color values, sizes packed TextUnit values,
     * overflow a TextOverflow value; a default bit set in defaults (callers' numbering, see the
     * class comment) means the argument is not given and the theme's value is used. A null style
     * is the LocalTextStyle one.
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyling style,
            cx1 composer, int changed, int changed1, int defaults) {
        emit(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, null,
                lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }

    /**
     * The same text with the given alignment and no decoration; the alignment stands in the slot
     * where text takes the decoration, and the callers' masks number it as the textAlign slot.
     */
    public static void alignedText(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextOptions textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyling style,
            cx1 composer, int changed, int changed1, int defaults) {
        emit(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, null,
                textAlign == null ? null : textAlign.toTextAlign(), lineHeight, overflow, softWrap, maxLines,
                minLines, style, composer, changed, changed1, defaults);
    }

    private static void emit(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration,
            TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            TextStyling style, cx1 composer, int changed, int changed1, int defaults) {
        int realChanged = changed & 1;
        int realChanged1 = 0;
        int realDefaults = 0;
        for (int slot = 0; slot < SLOTS; slot++) {
            // Slots 0 to 2 (text, modifier, color) stand alike; later ones sit one further on in
            // the callers' numbering, behind its autoSize slot.
            int from = slot < 3 ? slot : slot + 1;
            int bits = from < 10 ? changed >>> (1 + 3 * from) & 7 : changed1 >>> (1 + 3 * (from - 10)) & 7;
            if (slot < 10) {
                realChanged |= bits << (1 + 3 * slot);
            } else {
                realChanged1 |= bits << (1 + 3 * (slot - 10));
            }
            realDefaults |= (defaults >>> from & 1) << slot;
        }
        realDefaults |= 1 << ON_TEXT_LAYOUT;
        if (textAlign == null) {
            realDefaults |= 1 << TEXT_ALIGN;
        }
        if (modifier == null) {
            realDefaults |= 1 << 1;
        }
        if (style == null) {
            realDefaults |= 1 << STYLE;
        }
        TextStyle realStyle = style == null ? null : style.style;
        try {
            TEXT.invokeExact(text, UiModifier.unwrap(modifier), color, fontSize, fontStyle, fontWeight, fontFamily,
                    letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
                    (Function1) null, realStyle, composer.getComposer(),
                    realChanged, realChanged1, realDefaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    private static MethodHandle find() {
        try {
            return MethodHandles.publicLookup().findStatic(TextKt.class, "Text--4IGK_g", MethodType.methodType(
                    void.class, String.class, Modifier.class, long.class, long.class, FontStyle.class,
                    FontWeight.class, FontFamily.class, long.class, TextDecoration.class, TextAlign.class, long.class,
                    int.class, boolean.class, int.class, int.class, Function1.class, TextStyle.class, Composer.class,
                    int.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
