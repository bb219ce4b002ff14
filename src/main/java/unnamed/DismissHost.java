package unnamed;

import android.os.Handler;

/**
 * The state a delayed dismissal checks and clears: the tag of the item now shown, the tag waiting
 * to be shown, the handler and runnable of the pending dismissal, and who is told of the result.
 */
public final class DismissHost {
    public final Handler handler;
    public final Runnable dismissRunnable;
    public String currentTag;
    public String pendingTag;
    public DismissCallback callback;

    public DismissHost(Handler handler, Runnable dismissRunnable) {
        this.handler = handler;
        this.dismissRunnable = dismissRunnable;
    }
}
