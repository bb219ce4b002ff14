package unnamed;

/**
 * A remembered two-argument callback that hands each call on to the callback it was built with, so
 * the composable it goes to sees a new instance only when that callback changes. Kind 0 is the
 * WebDAV dialog's storage result.
 */
public final class ForwardingBiCallback implements BiCallback {
    public final int kind;
    public final BiCallback target;

    public ForwardingBiCallback(final int kind, final BiCallback target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object first, final Object second) {
        switch (this.kind) {
            case 0:
            default: {
                // The route's storage result is optional: without one, the result is dropped.
                if (this.target != null) {
                    this.target.invoke(first, second);
                }
                return ca7.a;
            }
        }
    }
}
