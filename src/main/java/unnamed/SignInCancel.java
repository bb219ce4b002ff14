package unnamed;

/**
 * Kind 3: the web sign-in screen's cancel, given the page it was left on. It ends the sign-in and
 * reports it as cancelled, with the time since the screen opened.
 */
public final class SignInCancel implements ValueHandler {
    public final SignInOrigin origin;
    public final MutableValue originState;
    public final TriCallback onResult;
    public final MutableValue errorState;
    public final int kind;
    /** When the sign-in screen this cancel belongs to was built. */
    private final long startedAt = System.currentTimeMillis();

    public SignInCancel(SignInOrigin origin, MutableValue originState, TriCallback onResult, MutableValue errorState,
            int kind) {
        this.origin = origin;
        this.originState = originState;
        this.onResult = onResult;
        this.errorState = errorState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object page) {
        switch (kind) {
            case 3:
            default:
                originState.setValue(null);
                LibraryComposablesKt.onSignInFinished(onResult, errorState, origin, ErrorKind.CANCELLED,
                        System.currentTimeMillis() - startedAt, (UrlKind) page);
                return ca7.a;
        }
    }
}
