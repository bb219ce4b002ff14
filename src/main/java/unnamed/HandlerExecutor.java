/*
 * Holds a lock object, a four-thread fixed pool built with a yz0 ThreadFactory, and a volatile,
 * cross-thread-visible Handler reference.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HandlerExecutor extends ph8 {
    public final Object lock = new Object();
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new yz0());
    public volatile Handler mainHandler;
}
