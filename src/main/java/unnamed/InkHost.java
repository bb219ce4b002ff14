package unnamed;

import java.io.File;

import kotlin.coroutines.Continuation;

/** The owner of an InkExportController: it makes the export that the controller runs. */
public interface InkHost {

    /**
     * Suspends while the export of source is made, with params (null for the defaults) for the
     * request request, and answers its result (or COROUTINE_SUSPENDED, as a suspend function
     * does); throws when the export fails.
     */
    Object exportInk(File source, ExportParams params, ExportRequest request, Continuation completion);
}
