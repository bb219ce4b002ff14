// Stands in for androidx.compose.runtime.DisposableEffectScope under a made-up name: the receiver
// of a DisposableEffect's body.
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;

/** The scope a DisposableEffect body runs in. */
public final class ObjectHolder {
    public final DisposableEffectScope scope;

    public ObjectHolder(DisposableEffectScope scope) {
        this.scope = scope;
    }
}
