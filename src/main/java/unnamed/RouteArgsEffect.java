package unnamed;

/**
 * Kind 6, keyed on the route's arguments: a sign-in request clears the last error, starts the web
 * sign-in from its origin and marks the arguments consumed.
 */
public final class RouteArgsEffect implements BiCallback {
    public final RouteArgs args;
    public final Action onConsumed;
    public final MutableValue errorState;
    public final MutableValue originState;
    public final int kind;

    public RouteArgsEffect(RouteArgs args, Action onConsumed, MutableValue errorState, MutableValue originState,
            Object continuation, int kind) {
        this.args = args;
        this.onConsumed = onConsumed;
        this.errorState = errorState;
        this.originState = originState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 6:
            default:
                if (args != null && args.signIn != null) {
                    errorState.setValue(null);
                    originState.setValue(args.signIn);
                    onConsumed.invoke();
                }
                return ca7.a;
        }
    }
}
