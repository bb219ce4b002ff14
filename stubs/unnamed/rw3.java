// Stands in for io.ktor.client.engine.okhttp.OkHttpConfig under its minified name: the engine's
// configuration. Its field a is the block that the app's `config { ... }` calls gave, run on each
// client builder that the engine makes.
package unnamed;

import io.ktor.client.engine.okhttp.OkHttpConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The OkHttp engine's configuration over the served one. */
public final class rw3 {
    /** The served configuration. */
    public final OkHttpConfig config;
    /** Applies the configured block to a builder (a pw3). */
    public final Function1<Object, Object> a;

    public rw3(OkHttpConfig config) {
        this.config = config;
        this.a = target -> {
            pw3 builder = (pw3) target;
            config.getConfig$ktor_client_okhttp().invoke(builder.push());
            builder.pull();
            return Unit.INSTANCE;
        };
    }
}
