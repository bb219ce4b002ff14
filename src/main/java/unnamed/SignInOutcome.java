package unnamed;

/**
 * Kind 6: the web sign-in screen's outcome, (error, duration in ms). It ends the sign-in (clears
 * the origin) and reports through LibraryComposablesKt.onSignInFinished.
 */
public final class SignInOutcome implements BiCallback {
    public final int kind;
    public final MutableValue originState;
    public final SignInOrigin origin;
    public final TriCallback onResult;
    public final MutableValue errorState;

    public SignInOutcome(int kind, MutableValue originState, SignInOrigin origin, TriCallback onResult,
            MutableValue errorState) {
        this.kind = kind;
        this.originState = originState;
        this.origin = origin;
        this.onResult = onResult;
        this.errorState = errorState;
    }

    @Override
    public Object invoke(Object error, Object duration) {
        switch (kind) {
            case 6:
            default:
                originState.setValue(null);
                LibraryComposablesKt.onSignInFinished(onResult, errorState, origin, (ErrorKind) error,
                        duration == null ? 0L : ((Number) duration).longValue(), null);
                return ca7.a;
        }
    }
}
