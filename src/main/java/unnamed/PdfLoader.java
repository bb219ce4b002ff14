package unnamed;

import android.os.ParcelFileDescriptor;

import io.legere.pdfiumandroid.suspend.PdfDocumentKt;
import io.legere.pdfiumandroid.suspend.PdfiumCoreKt;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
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

    /**
     * Opens the PDF that fd reads as a page cache, with password when it is encrypted (null for
     * none); a missing or wrong password throws PdfPasswordException. The engine work runs on the
     * PDF thread while the caller waits, so it must not be called on that thread.
     */
    public static PdfPageCache open(ParcelFileDescriptor fd, String password) throws InterruptedException {
        PdfiumCoreKt core = new PdfiumCoreKt(dispatcher);
        PdfDocumentKt document = (PdfDocumentKt) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> core.newDocument(fd, password, continuation));
        return new PdfPageCache(document, fd);
    }
}
