// Stand-in for androidx.compose.material3.ColorSchemeKt.getLocalColorScheme() under a made-up name:
// the composition local the library screen consumes for the theme's colours. Its value is an
// AppColors computed from the real LocalColorScheme where it is read.
package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The composition local of the theme's colours. */
public final class ColorLocals {

    /** The theme's colours: those of LocalColorScheme's current value. */
    public static final ProvidableCompositionLocal<AppColors> LOCAL = CompositionLocalKt
            .compositionLocalWithComputedDefaultOf(scope -> new AppColors(
                    scope.getCurrentValue(ColorSchemeKt.getLocalColorScheme())));

    private ColorLocals() {
    }
}
