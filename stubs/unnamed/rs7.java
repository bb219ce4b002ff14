// Stands in for ML Kit's minified trace-propagation helpers (rs7): a is the int read before a
// traced step, and a(callback) turns a merged callback into the AsyncCallable it runs.
package unnamed;

import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;

/** Trace helpers. */
public final class rs7 {
    public static final int a = 0;

    private rs7() {
    }

    /** The callback as an AsyncCallable: an ExtensionCallback runs its body. */
    @SuppressWarnings("unchecked")
    public static AsyncCallable<Object> a(Object callback) {
        return () -> (ListenableFuture<Object>) ((ExtensionCallback) callback).run();
    }
}
