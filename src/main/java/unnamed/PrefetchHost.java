package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Prefetches pages for the reader; current holds the render settings pages are made with, and
 * prefetchSession the prefetch that PrefetchRunnable starts once in scope.
 */
public final class PrefetchHost {
    public final Prefetch current;
    public final PrefetchSession prefetchSession;
    /** Whether prefetchSession was started. */
    public final qg4 launched = StateFactory.newState(Boolean.FALSE);
    public final CoroutineScope scope;

    public PrefetchHost(RenderConfig settings) {
        this(settings, null, null);
    }

    public PrefetchHost(RenderConfig settings, PrefetchSession prefetchSession, CoroutineScope scope) {
        this.current = new Prefetch(settings);
        this.prefetchSession = prefetchSession;
        this.scope = scope;
    }

    /** Cancels the scope the prefetch runs in. */
    public void cancel() {
        if (scope != null) {
            CoroutineScopeKt.cancel(scope, null);
        }
    }

    /** The prefetch that runs: the settings its pages are rendered with. */
    public static final class Prefetch {
        public final RenderConfig settings;

        public Prefetch(RenderConfig settings) {
            this.settings = settings;
        }
    }
}
