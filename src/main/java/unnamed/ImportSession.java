package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * An import of PDFs from this device into the library, as the import dialog runs it: the picked
 * files are queued as uploads.
 */
public final class ImportSession {
    public final Context context;
    public final CoroutineScope scope;
    /**
     * Takes (message, detail) for the import's status. The upload queue shows its own progress and
     * errors on the library screen, so nothing here calls it, nor handler (the library's default).
     */
    public final BiCallback onMessage;
    public final ValueHandler handler;
    /** The status line of the dialog; null while there is nothing to say (nothing sets it yet). */
    public final MutableValue status = States.mutable(null);

    public ImportSession(Context context, CoroutineScope scope, BiCallback onMessage, Object continuation,
            ValueHandler handler) {
        this.context = context;
        this.scope = scope;
        this.onMessage = onMessage;
        this.handler = handler;
    }

    /**
     * Queues the picked PDFs as uploads of model's library: DispatchedAction 13 leaves the batch
     * import in a box, and it runs in the session's scope.
     */
    public void queueUploads(LibraryViewModel model, List<Uri> uris) {
        MutableStateBox box = (MutableStateBox) States.mutable(null);
        new DispatchedAction(13, box, uris, model, context).invoke();
        CoroutineBuilders.launch(scope, null, null, (Function2) box.getValue(), 3);
    }
}
