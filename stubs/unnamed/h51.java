// Stands in for androidx.compose.runtime.DisposableEffectScope (a final class) under its
// minified name; it wraps the real scope.
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;

/** The receiver of a DisposableEffect body. */
public final class h51 {
    public final DisposableEffectScope scope;

    public h51(DisposableEffectScope scope) {
        this.scope = scope;
    }
}
