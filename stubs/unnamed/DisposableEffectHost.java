// Stands in for androidx.compose.runtime.EffectsKt.DisposableEffect(key) under a made-up name; it
// hands on to Effects.disposable, which calls the real runtime.
package unnamed;

/** DisposableEffect(key) as the Java composables call it. */
public final class DisposableEffectHost {
    private DisposableEffectHost() {
    }

    /**
     * Runs effect (DisposableEffectScope to DisposableEffectResult) when the call enters the
     * composition and when key changes, disposing the previous result first.
     */
    public static void DisposableEffect(Object key, DrawFunction effect, cx1 composer) {
        Effects.disposable(key, effect, composer);
    }
}
