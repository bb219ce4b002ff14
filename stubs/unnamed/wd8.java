// Stands in for kotlinx.coroutines.JobKt under its minified name: g is isActive of a coroutine context.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

/** Job helpers of kotlinx.coroutines. */
public final class wd8 {
    private wd8() {
    }

    /** Whether the job of context is still active (true when context has no job). */
    public static boolean g(CoroutineContext context) {
        return JobKt.isActive(context);
    }
}
