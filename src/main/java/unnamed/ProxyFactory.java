package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * The onDispose results of the app's disposable effects, selected by kind, with the two captured
 * values in first and second. Kind 6 releases a screen's view models from its navigator's store
 * when the screen leaves the composition.
 */
public final class ProxyFactory implements DisposableEffectResult {
    public final Object first;
    public final Object second;
    public final int kind;

    public ProxyFactory(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        switch (this.kind) {
            case 6:
                ((ScreenNavigator) this.first).store.release(this.second);
                return;
            default:
                throw new IllegalStateException("No dispose body for kind " + this.kind);
        }
    }
}
