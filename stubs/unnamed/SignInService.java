// Stands in for the account service's sign-in with an e-mailed code (the exchange of an e-mail
// address and code for a session). No sign-in service answers in this build, so every sign-in
// is refused.
package unnamed;

import java.io.IOException;

/** Exchanges an e-mail address and the code sent to it for a session. */
public final class SignInService {
    private SignInService() {
    }

    /** The receipt of the session opened for email with code; always refused here. */
    public static String signIn(String email, String code) throws IOException {
        throw new IOException("No sign-in service is available");
    }
}
