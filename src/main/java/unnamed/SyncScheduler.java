package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a sync after a delay, a new request replacing one still waiting. It keeps the links text
 * that the last sync saw, so a caller can skip scheduling when the stored links are unchanged.
 */
public final class SyncScheduler {
    /** Reads stored text by path. */
    public interface Store {
        String read(String path) throws Exception;
    }

    public final Store store;
    /** The links text that the last sync saw; null before the first. */
    public volatile String lastLinks;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable sync;

    public SyncScheduler(Store store, Runnable sync) {
        this.store = store;
        this.sync = sync;
    }

    /** Runs the sync delayMs from now, dropping a sync still waiting. */
    public void schedule(long delayMs) {
        this.handler.removeCallbacks(this.sync);
        this.handler.postDelayed(this.sync, delayMs);
    }
}
