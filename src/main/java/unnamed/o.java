package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * A DisposableEffect body, the kind picking which. Kind 22 (AnnotationUtils.KeyedEffects) starts
 * the timer state first for the key first when the key enters the composition and stops it when
 * the key leaves or changes.
 */
public final class o implements pv1 {
    private final Object first;
    private final Object second;
    private final int kind;

    public o(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /** Runs the effect for the DisposableEffectScope scope and returns its disposal. */
    @Override
    public Object invoke(Object scope) {
        switch (this.kind) {
            case 22: {
                Object key = this.first;
                io1 state = (io1) this.second;
                state.start(key);
                return (DisposableEffectResult) () -> state.stop(key);
            }
            default:
                throw new IllegalStateException("no disposable effect of kind " + this.kind);
        }
    }
}
