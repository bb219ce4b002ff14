package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** The WebDAV dialog of a storage request. */
public final class WebDavDialogs {
    private WebDavDialogs() {
    }

    /** onResult takes (request, path); onError is the dialog's error handler. */
    public static void dialog(StorageRequest request, WebDavCredentials credentials, Action onCancel, Action onDone,
            BiCallback onResult, ValueHandler onError, CoroutineScope scope, cx1 composer, int changed) {
        Function2 result = onResult != null ? onResult : (Function2<Object, Object, Object>) (a, b) -> ca7.a;
        LibraryScreenPartsKt.WebDavDialog(request, credentials, (Function0) onCancel, (Function0) onDone, result,
                composer.getComposer(), 0);
    }
}
