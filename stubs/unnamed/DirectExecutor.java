// Stands in for Guava's direct executor (MoreExecutors.directExecutor()) under a made-up name.
package unnamed;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

/** Runs each task at once on the thread that hands it over. */
public final class DirectExecutor {
    public static final Executor INSTANCE = MoreExecutors.directExecutor();

    private DirectExecutor() {
    }
}
