// Stands in for io.ktor.client.engine.okhttp.OkHttpEngine under its minified name. The real engine is
// final, so this wraps it, with its configuration k and the client p that every client of the
// engine starts from.
package unnamed;

import io.ktor.client.engine.okhttp.OkHttpEngine;

import okhttp3.OkHttpClient;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Ktor's OkHttp engine over the served one. */
public final class uw3 {
    /**
     * The prototype client (a qw3), made on first use: the served engine's own, which its compiled
     * accessor gives (javac does not call such accessors, so it is looked up by name).
     */
    public static final Lazy<Object> p = LazyKt.lazy(() -> {
        try {
            Lazy<?> prototype = (Lazy<?>) OkHttpEngine.class.getMethod("access$getOkHttpClientPrototype$delegate$cp").invoke(null);
            return new qw3((OkHttpClient) prototype.getValue());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("OkHttp engine prototype not reachable", e);
        }
    });

    /** The served engine. */
    public final OkHttpEngine engine;
    /** Its configuration. */
    public final rw3 k;

    public uw3(OkHttpEngine engine) {
        this.engine = engine;
        this.k = new rw3(engine.getConfig());
    }
}
