package com.bradania.mendeley.mendeley;

/**
 * A refusal that needs the user to sign in again: no account or tokens are stored, or the token
 * endpoint turned the grant down.
 */
public class MendeleyAuthException extends MendeleyApiException {
    /** True when no account or tokens were found locally; false when the server refused. */
    public final boolean signedOut;

    public MendeleyAuthException(int statusCode, String message, boolean signedOut) {
        super(statusCode, message);
        this.signedOut = signedOut;
    }
}
