package unnamed;

/**
 * Where the application start leaves the clients that translation and AI requests can be
 * offloaded to: the companion PC's host client with its binding, and the own-key proxy client.
 */
public final class HostBridge {
    public static volatile HostClient client;
    public static volatile HostClientBinding binding;
    public static volatile ProxyClient proxyClient;

    private HostBridge() {
    }
}
