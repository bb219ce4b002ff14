package unnamed;

/**
 * The screens' default three-argument callbacks that capture nothing. Every kind does nothing; the
 * library route remembers kind 6 for a missing onSignInResult (origin, error, duration).
 */
public final class SimpleTriCallback implements TriCallback {
    public final int kind;

    public SimpleTriCallback(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object first, final Object second, final Object third) {
        switch (this.kind) {
            case 6:
            default: {
                return ca7.a;
            }
        }
    }
}
