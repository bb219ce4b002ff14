package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

/** What a DisposableEffect undoes when it leaves the composition; the kind picks which. */
public final class DisposeHandler implements DisposableEffectResult {
    public final int kind;

    public DisposeHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void dispose() {
        switch (kind) {
            case 5:
            default:
                // The effect set ActivityFlag.active on entering.
                ActivityFlag.active.setValue(Boolean.FALSE);
                break;
        }
    }
}
