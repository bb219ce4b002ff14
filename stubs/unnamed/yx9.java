// Stands in for kotlinx.coroutines.BuildersKt under its minified name: c is launch in its $default
// form, whose trailing mask marks the parameters that take their defaults (bit 0 the context, bit 1
// the start mode); e is withContext. It hands on to the real builders.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** The coroutine launcher. */
public final class yx9 {
    private yx9() {
    }

    /** Starts block in a new coroutine of scope and returns its job. */
    public static Job c(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return CoroutineBuilders.launch(scope, context, start, block, mask);
    }

    /** withContext: runs block in context and gives its result; COROUTINE_SUSPENDED when it suspends. */
    public static Object e(CoroutineContext context, Function2 block, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(context, block, continuation);
    }
}
