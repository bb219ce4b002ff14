package unnamed;

/** Kind 0: the sign-in error banner's dismiss, which clears the stored error and sign-in origin. */
public final class ErrorDismiss implements Action {
    public final int kind;
    public final MutableValue error;
    public final MutableValue origin;

    public ErrorDismiss(int kind, MutableValue error, MutableValue origin) {
        this.kind = kind;
        this.error = error;
        this.origin = origin;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
            default:
                error.setValue(null);
                origin.setValue(null);
                return ca7.a;
        }
    }
}
