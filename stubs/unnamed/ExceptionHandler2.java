// Stands in for kotlinx.coroutines.CoroutineExceptionHandler, the context element that receives
// the uncaught exceptions of coroutines. It is the real interface, so kotlinx.coroutines finds and
// calls it; the real handleException hands on to the one taking a CoroutineContextHolder.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/** Handles an exception that a coroutine in context did not catch. */
public interface ExceptionHandler2 extends CoroutineExceptionHandler {

    /** Handles exception, thrown by a coroutine running with context. */
    void handleException(CoroutineContextHolder context, Throwable exception);

    @Override
    default void handleException(CoroutineContext context, Throwable exception) {
        handleException(CoroutineContextHolder.of(context), exception);
    }
}
