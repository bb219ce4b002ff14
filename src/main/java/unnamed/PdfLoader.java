package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

/**
 * The one thread that all PDF engine work runs on, so that no two calls into the engine overlap:
 * as an executor for plain tasks and as a coroutine dispatcher for suspending ones.
 */
public final class PdfLoader {
    /** The PDF thread; null until the executor has made it on its first task. */
    public static volatile Thread thread;

    /** Runs tasks one at a time, in order, on {@link #thread}. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread made = new Thread(runnable, "pdf-engine");
        // A daemon thread, so an idle PDF thread does not keep the process alive.
        made.setDaemon(true);
        thread = made;
        return made;
    });

    /** {@link #executor} as a coroutine dispatcher. */
    public static final CoroutineDispatcher dispatcher = ExecutorsKt.from(executor);

    private PdfLoader() {
    }
}
