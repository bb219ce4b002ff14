// Stand-in for io.ktor.client.plugins.api.ClientHook under its minified name: a hook that installs
// a plugin's handler into an HttpClient's pipelines. It extends the real ClientHook, whose install
// hands the client on to q wrapped as e62.
package unnamed;

import io.ktor.client.HttpClient;
import io.ktor.client.plugins.api.ClientHook;

/** Installs a handler, a suspend lambda, into a client. */
public interface ol5 extends ClientHook<xi6> {

    /** Installs handler into client's pipelines. */
    void q(e62 client, xi6 handler);

    @Override
    default void install(HttpClient client, xi6 handler) {
        q(new e62(client), handler);
    }
}
