/*
 * Blocks the calling thread in runBlocking until source renders into job's file, then returns what
 * callback gives. An interrupt during that wait is put back on the thread, and the callback still
 * runs.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;

/** Renders a RenderSource into a CacheJob's file under the file's lock, then tells the callback. */
public final class RenderCacheTask implements Function0<Object> {
    public final CacheJob job;
    public final CoroutineScopeRef scope;
    public final RenderSource source;
    public final Callback callback;

    public RenderCacheTask(CacheJob job, CoroutineScopeRef scope, RenderSource source, Callback callback) {
        this.job = job;
        this.scope = scope;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> source.render(null, 0, job.file, c));
        } catch (InterruptedException e) {
            // The caught exception cleared the interrupt flag, so it is set again here for callers
            // further up.
            Thread.currentThread().interrupt();
        }
        return callback.invoke();
    }
}
