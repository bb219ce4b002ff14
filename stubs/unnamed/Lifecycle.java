// Stand-in for io.ktor.client.plugins.api.ClientHook under a made-up name: a hook that a client
// plugin installs into the client's pipelines. It is a real hook, so the served client takes it.
package unnamed;

import io.ktor.client.HttpClient;
import io.ktor.client.plugins.api.ClientHook;

/** Installs a plugin's handler into a client. */
public interface Lifecycle extends ClientHook<PluginHandler> {

    /** Installs plugin into the pipelines of the client that scope wraps. */
    void install(PluginScope scope, PluginHandler plugin);

    @Override
    default void install(HttpClient client, PluginHandler handler) {
        install(new PluginScope(client), handler);
    }
}
