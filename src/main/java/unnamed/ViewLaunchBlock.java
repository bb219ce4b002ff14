package unnamed;

import android.view.View;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Disposable effects bound to a view; kind 6, the only kind, keeps the view's screen on while the
 * read-aloud player in state plays, checked once a second, until the effect leaves the
 * composition. started holds when playing last began (SuspendTask kind 2 sets it).
 */
public final class ViewLaunchBlock implements pv1 {
    public final int kind;
    private final vc6 state;
    private final View view;
    private final long[] started;

    public ViewLaunchBlock(int kind, vc6 state, View view, long[] started) {
        this.kind = kind;
        this.state = state;
        this.view = view;
        this.started = started;
    }

    @Override
    public Object invoke(Object scope) {
        if (kind != 6) {
            throw new IllegalStateException("No view effect of kind " + kind);
        }
        Runnable check = new Runnable() {
            @Override
            public void run() {
                if (((ReadAloudPlayer) state.getValue()).mode() == PlaybackState.PLAYING) {
                    view.setKeepScreenOn(true);
                }
                view.postDelayed(this, 1000L);
            }
        };
        check.run();
        return (DisposableEffectResult) () -> view.removeCallbacks(check);
    }
}
