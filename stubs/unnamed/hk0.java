// Stand-in for androidx.compose.material3.ColorSchemeKt under its minified name: a is
// LocalColorScheme, the same local as LocalStyle.key.
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** The colour scheme local. */
public final class hk0 {
    public static final ProvidableCompositionLocal<ek0> a = LocalStyle.key;

    private hk0() {
    }
}
