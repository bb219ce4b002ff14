package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.ServiceLoader
import kotlin.coroutines.CoroutineContext

/** Last-resort handling of coroutine failures that no handler in their context took. */
object UncaughtExceptions {
    /**
     * Offers [exception] to the exception handlers registered as services, then to the current
     * thread's uncaught exception handler.
     */
    @JvmStatic
    fun handle(context: CoroutineContext, exception: Throwable) {
        for (handler in ServiceLoader.load(CoroutineExceptionHandler::class.java, CoroutineExceptionHandler::class.java.classLoader)) {
            try {
                handler.handleException(context, exception)
            } catch (e: Throwable) {
                if (e !== exception) exception.addSuppressed(e)
            }
        }
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, exception)
    }
}
