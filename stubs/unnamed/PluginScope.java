// Stand-in for io.ktor.client.HttpClient as a client hook sees it, under a made-up name: pipeline
// is the served client's send pipeline, which a hook intercepts.
package unnamed;

import io.ktor.client.HttpClient;
import io.ktor.client.request.HttpSendPipeline;

/** The client that a hook is installed into. */
public final class PluginScope {
    public final HttpClient client;
    public final HttpSendPipeline pipeline;

    public PluginScope(HttpClient client) {
        this.client = client;
        this.pipeline = client.getSendPipeline();
    }
}
