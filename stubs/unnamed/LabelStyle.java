// Stands in for Glance's androidx.glance.text.TextStyle, as its callers build it with the Kotlin
// default mask, under a made-up name; it wraps a real TextStyle. The constructor that takes the
// mask is synthetic, so Java source cannot call it by name; it is reached by method handle.
package unnamed;

import androidx.compose.ui.unit.TextUnit;
import androidx.glance.text.FontFamily;
import androidx.glance.text.FontStyle;
import androidx.glance.text.FontWeight;
import androidx.glance.text.TextAlign;
import androidx.glance.text.TextDecoration;
import androidx.glance.text.TextStyle;
import androidx.glance.unit.ColorProvider;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** The style of app widget text. */
public final class LabelStyle {
    /** TextStyle(color, fontSize, fontWeight, fontStyle, textAlign, textDecoration, fontFamily, mask, marker). */
    private static final MethodHandle NEW_STYLE;

    static {
        try {
            NEW_STYLE = MethodHandles.publicLookup().findConstructor(TextStyle.class, MethodType.methodType(void.class,
                    ColorProvider.class, TextUnit.class, FontWeight.class, FontStyle.class, TextAlign.class,
                    TextDecoration.class, FontFamily.class, int.class, DefaultConstructorMarker.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** The real style. */
    public final TextStyle style;

    /**
     * A style of the given color, font size and weight; a set bit in defaults (bit 0 color, bit 1
     * size, bit 2 weight, bits 3 to 6 the font style, alignment, decoration and family, never
     * given here) leaves that attribute to Glance's default.
     */
    public LabelStyle(ColorProvider color, FontSize fontSize, FontWeight fontWeight, int defaults) {
        TextUnit size = fontSize == null ? null : fontSize.value;
        try {
            this.style = (TextStyle) NEW_STYLE.invokeExact(color, size, fontWeight,
                    (FontStyle) null, (TextAlign) null, (TextDecoration) null, (FontFamily) null, defaults,
                    (DefaultConstructorMarker) null);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
