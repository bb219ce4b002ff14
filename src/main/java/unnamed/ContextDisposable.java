package unnamed;

import android.content.Context;

import androidx.compose.runtime.DisposableEffectResult;

/** What an effect bound to a context undoes when it leaves the composition; kind picks which. */
public final class ContextDisposable implements DisposableEffectResult {
    public final int kind;
    public final Context context;

    public ContextDisposable(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void dispose() {
        switch (kind) {
            case 16:
            default:
                // A tracked screen closes: it is counted off SessionTracker.
                if (SessionTracker.openCount > 0) {
                    SessionTracker.openCount--;
                }
                SessionTracker.state.setValue(SessionTracker.openCount);
                break;
        }
    }
}
