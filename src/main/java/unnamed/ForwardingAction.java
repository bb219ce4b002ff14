package unnamed;

/**
 * A remembered no-argument callback that hands each call on to the callback it was built with, so
 * the composable it goes to sees a new instance only when that callback changes. Kind 7 is the
 * library's bottom-bar action.
 */
public final class ForwardingAction implements Action {
    public final int kind;
    public final Action target;

    public ForwardingAction(final int kind, final Action target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 7:
            default: {
                this.target.invoke();
                return ca7.a;
            }
        }
    }
}
