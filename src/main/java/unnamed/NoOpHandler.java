package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * A DisposableEffect body that sets nothing up and so has nothing to undo. Kind 29 is the one the
 * library route keys on Unit while sign-in is in progress and only the progress bar shows.
 */
public final class NoOpHandler implements ValueHandler {
    /** The disposal of an effect that set nothing up. */
    private static final DisposableEffectResult NOTHING_TO_DISPOSE = () -> { };

    public final int kind;

    public NoOpHandler(final int kind) {
        this.kind = kind;
    }

    /** Takes the DisposableEffectScope and returns a disposal that does nothing. */
    @Override
    public final Object invoke(final Object scope) {
        switch (this.kind) {
            case 29:
            default: {
                return NOTHING_TO_DISPOSE;
            }
        }
    }
}
