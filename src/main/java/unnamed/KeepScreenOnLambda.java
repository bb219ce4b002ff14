package unnamed;

import android.view.View;

/**
 * The DisposableEffect body of the batch screen, kind 0: the screen stays on while a job runs.
 */
public final class KeepScreenOnLambda implements DrawFunction {
    private final ImportStatus pending;
    private final View view;
    public final int kind;

    public KeepScreenOnLambda(ImportStatus pending, View view, int kind) {
        this.pending = pending;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object effectScope) {
        return BatchScreenKt.keepScreenOn(pending, view);
    }
}
