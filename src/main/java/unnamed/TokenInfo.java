package unnamed;

/** The OAuth tokens of one account, as AccountPrefs stores them per account id. */
public final class TokenInfo {
    /** When the access token expires, in epoch milliseconds. */
    public final long expiresAt;
    /** The bearer token sent with API requests. */
    public final String accessToken;
    /** The token that obtains a new access token; "" when the server gave none. */
    public final String refreshToken;

    public TokenInfo(long expiresAt, String accessToken, String refreshToken) {
        this.expiresAt = expiresAt;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }
}
