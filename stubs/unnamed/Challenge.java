// Stands in for okhttp3.Challenge under a made-up name: the scheme and the parameters (keys
// lowercased, "realm" included) of one WWW-Authenticate challenge.
package unnamed;

import java.util.Map;

/** An authentication challenge. */
public final class Challenge {
    public final String scheme;
    public final Map<String, String> params;

    public Challenge(okhttp3.Challenge challenge) {
        this.scheme = challenge.scheme();
        this.params = challenge.authParams();
    }
}
