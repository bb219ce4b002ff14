// Stands in for kotlinx.coroutines.BuildersKt: launch (in its $default form, whose trailing int
// mask marks the parameters that take their defaults: bit 0 the context, bit 1 the start mode)
// and withContext, each handing on to the real builder.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** The coroutine builders as the code calls them. */
public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    /**
     * Starts block in a new coroutine of scope and returns its job. Mask bit 0 runs it in the
     * scope's own context, bit 1 starts it by the default dispatch.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block,
            int mask) {
        return BuildersKt.launch(scope,
                (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : start,
                block);
    }

    /** Starts block in a new coroutine of scope with context added and start as given. */
    public static Job startIn(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block) {
        return BuildersKt.launch(scope, context, start, block);
    }

    /**
     * Runs block in context and hands its result to completion; returns the result, or
     * COROUTINE_SUSPENDED when the caller suspends.
     */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation completion) {
        return BuildersKt.withContext(context, block, completion);
    }

    /** The same call as withContext. */
    public static Object run(CoroutineContext context, Function2 block, Continuation completion) {
        return BuildersKt.withContext(context, block, completion);
    }
}
