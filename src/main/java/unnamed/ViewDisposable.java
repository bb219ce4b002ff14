package unnamed;

import android.view.View;

import androidx.compose.runtime.DisposableEffectResult;

/** What an effect bound to a view undoes when it leaves the composition; kind picks which. */
public final class ViewDisposable implements DisposableEffectResult {
    public final View view;
    public final int kind;

    public ViewDisposable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        switch (kind) {
            case 1:
            default:
                // The screen that the effect kept on may turn off again.
                view.setKeepScreenOn(false);
                break;
        }
    }
}
