package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/** The result of a disposable effect that has nothing to undo when it leaves the composition. */
public final class DisposeHandle implements DisposableEffectResult {
    @Override
    public void dispose() {
    }
}
