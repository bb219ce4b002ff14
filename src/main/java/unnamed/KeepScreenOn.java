package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/** Requests to keep the screen on while the reader shows, and the window's flag they set. */
public final class KeepScreenOn {
    /** The open requests: a read-aloud or a download, for example, adds one while it runs. */
    public static final SnapshotStateList<Object> requests = new SnapshotStateList<>();

    private KeepScreenOn() {
    }

    /** Whether any request to keep the screen on is open. */
    public static boolean isRequested(cx1 composer) {
        return !requests.isEmpty();
    }

    /**
     * Keeps the screen of the composition's view on while keepOn, and lets it go off once the
     * caller leaves the composition. changed is the caller's flags.
     */
    public static void apply(int changed, UiComposer composer, boolean keepOn) {
        android.view.View view = (android.view.View) composer.consume(AndroidLocals.VIEW);
        androidx.compose.runtime.EffectsKt.DisposableEffect(view, keepOn, scope -> {
            view.setKeepScreenOn(keepOn);
            return () -> view.setKeepScreenOn(false);
        }, composer.getComposer(), 0);
    }
}
