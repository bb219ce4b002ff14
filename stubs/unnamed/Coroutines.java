// Stands in for kotlinx.coroutines.BuildersKt.runBlocking, handing on to the real builder.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** The blocking coroutine builder as the code calls it. */
public final class Coroutines {
    private Coroutines() {
    }

    /**
     * Runs block in a new coroutine with context and blocks the calling thread until it completes;
     * returns its result, or throws what it threw.
     */
    public static Object runBlocking(CoroutineContext context, Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }
}
