package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Refreshes the home-screen widgets after a delay; a new request replaces a pending one. */
public final class WidgetUpdater {
    /** The updater the app installs when it has widgets; null otherwise. */
    public static volatile WidgetUpdater debouncer;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Redraws the widgets. */
    private final Runnable update;

    public WidgetUpdater(Runnable update) {
        this.update = update;
    }

    /** Runs the update delayMs from now, dropping an update still waiting. */
    public void schedule(long delayMs) {
        handler.removeCallbacks(update);
        handler.postDelayed(update, delayMs);
    }
}
