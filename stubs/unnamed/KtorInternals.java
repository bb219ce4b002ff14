// Reads and sets Ktor's internal configuration blocks (HttpClientConfig.engineConfig,
// OkHttpConfig.config), which Kotlin code of another module cannot name.
package unnamed;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.okhttp.OkHttpConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

/** Ktor's internal configuration blocks. */
public final class KtorInternals {
    private KtorInternals() {
    }

    public static Function1<OkHttpConfig, Unit> engineBlock(HttpClientConfig<OkHttpConfig> config) {
        return config.getEngineConfig$ktor_client_core();
    }

    public static Function1<OkHttpClient.Builder, Unit> builderBlock(OkHttpConfig config) {
        return config.getConfig$ktor_client_okhttp();
    }

    public static void setBuilderBlock(OkHttpConfig config, Function1<? super OkHttpClient.Builder, Unit> block) {
        config.setConfig$ktor_client_okhttp(block);
    }
}
