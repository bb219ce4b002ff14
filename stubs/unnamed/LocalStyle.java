// Stand-in for androidx.compose.material3.ColorSchemeKt.getLocalColorScheme() under a made-up name:
// the composition local the Java composables consume for the theme's colours. Its value is an ek0
// computed from the real LocalColorScheme where it is read.
package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The composition local of the theme's colours. */
public final class LocalStyle {

    /** The theme's colours: those of LocalColorScheme's current value. */
    public static final ProvidableCompositionLocal<ek0> key = CompositionLocalKt
            .compositionLocalWithComputedDefaultOf(scope -> new ek0(
                    scope.getCurrentValue(ColorSchemeKt.getLocalColorScheme())));

    /** The theme colour of a dialog token key, packed (material3's ColorSchemeKeyTokens.value). */
    public static long color(StyleKeys key, ComposeScope scope) {
        return PanelDialogKt.dialogColor(key, scope.getComposer(), 0);
    }

    private LocalStyle() {
    }
}
