// Stand-in for androidx.compose.material3.TypographyKt under its minified name: a is
// LocalTypography, its value an m87 computed from the real one where it is read.
package unnamed;

import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The typography local. */
public final class o87 {
    public static final ProvidableCompositionLocal<m87> a = CompositionLocalKt
            .compositionLocalWithComputedDefaultOf(scope -> new m87(scope.getCurrentValue(TypographyKt.getLocalTypography())));

    private o87() {
    }
}
