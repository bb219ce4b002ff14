package unnamed;

/**
 * The client that requests made with the user's own AI key go through, bound to the own-key
 * settings handler whose key config they use.
 */
public final class ProxyClient {
    public final DocumentSessionHandler settings;
    /** Sends the requests to the key's provider; while it is null no request is sent. */
    public volatile OwnKeyRequester requester;

    public ProxyClient(DocumentSessionHandler settings) {
        this.settings = settings;
    }
}
