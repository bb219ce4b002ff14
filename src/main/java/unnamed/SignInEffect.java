package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * The web sign-in's code handler, (authorization code, unused): it exchanges the code in the
 * route's scope while the progress bar shows, then ends the sign-in and reports its outcome.
 */
public final class SignInEffect implements BiCallback {
    public final CoroutineScope scope;
    public final MutableValue originState;
    public final MutableValue signingIn;
    public final SignInOrigin origin;
    public final AccountStore api;
    public final TriCallback onResult;
    public final MutableValue errorState;

    public SignInEffect(CoroutineScope scope, MutableValue originState, MutableValue signingIn, SignInOrigin origin,
            AccountStore api, TriCallback onResult, MutableValue errorState) {
        this.scope = scope;
        this.originState = originState;
        this.signingIn = signingIn;
        this.origin = origin;
        this.api = api;
        this.onResult = onResult;
        this.errorState = errorState;
    }

    @Override
    public Object invoke(Object code, Object unused) {
        originState.setValue(null);
        LibraryRouteWorkKt.authorizeInScope(scope, api, (String) code, signingIn,
                new SignInOutcome(6, originState, origin, onResult, errorState));
        return ca7.a;
    }
}
