package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * The state of signing in with an e-mailed code: the address and code as the user types them,
 * where the request stands, and the scope that runs the request.
 */
public final class SignInState {
    /** Where the request stands (a Receipt), or null before the first request. */
    public final MutableState2 state;
    /** The e-mail address entered, a String. */
    public final MutableState2 emailState;
    /** The code entered, a String. */
    public final MutableState2 codeState;
    /** Runs the sign-in requests. */
    public final CoroutineScope scope;

    public SignInState(CoroutineScope scope) {
        this.scope = scope;
        this.state = StateFactory.newState(null);
        this.emailState = StateFactory.newState("");
        this.codeState = StateFactory.newState("");
    }
}
