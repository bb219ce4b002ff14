package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * The screen's gestures and their end: kind 1 takes a tap (immersive mode on or off), kind 2 is
 * the disposable effect that leaves immersive mode when the screen goes.
 */
public final class ReaderActionLambda implements pv1 {
    private final ReaderLayoutState layout;
    private final int kind;

    public ReaderActionLambda(ReaderLayoutState layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        if (kind == 1) {
            layout.immersiveState.setValue(!(Boolean) layout.immersiveState.getValue());
            return ca7.a;
        }
        return (DisposableEffectResult) () -> layout.immersiveState.setValue(Boolean.FALSE);
    }
}
