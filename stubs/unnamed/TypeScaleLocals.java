// Stand-in for androidx.compose.material3.TypographyKt.getLocalTypography() under a made-up name:
// the composition local the Java composables consume for the theme's text styles. Its value is a
// TypeScale computed from the real LocalTypography where it is read.
package unnamed;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The composition local of the theme's text styles. */
public final class TypeScaleLocals {

    /** The theme's text styles: those of LocalTypography's current value. */
    public static final ProvidableCompositionLocal<TypeScale> LOCAL = CompositionLocalKt
            .compositionLocalWithComputedDefaultOf(scope -> new TypeScale(
                    scope.getCurrentValue(TypographyKt.getLocalTypography())));

    /** Same as LOCAL. */
    public static final ProvidableCompositionLocal<TypeScale> LOCAL_TYPE_SCALE = LOCAL;

    private TypeScaleLocals() {
    }
}
