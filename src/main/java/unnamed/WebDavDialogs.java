package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** The WebDAV screen of a storage request. */
public final class WebDavDialogs {
    private WebDavDialogs() {
    }

    /** onResult takes (request, files); onError takes the text of a failure. */
    public static void dialog(StorageRequest request, WebDavCredentials credentials, Action onCancel, Action onDone,
            BiCallback onResult, ValueHandler onError, CoroutineScope scope, cx1 composer, int changed) {
        Function2 result = onResult != null ? onResult : (Function2<Object, Object, Object>) (a, b) -> ca7.a;
        WebDavRouteKt.WebDavRoute(request, credentials, (Function0) onCancel, (Function0) onDone, result,
                (Function1) onError, composer.getComposer(), 0);
    }
}
