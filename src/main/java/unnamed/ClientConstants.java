package unnamed;

/** Fixed values of the reference-server client. */
public final class ClientConstants {
    /**
     * The OAuth token endpoint. Token requests are posted to it; RetryingRequestCoroutine sets it
     * as the request URL.
     */
    public static final String CLIENT_NAME = "https://api.mendeley.com/oauth/token";

    private ClientConstants() {
    }
}
