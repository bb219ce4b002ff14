package unnamed;

/** A no-argument check by kind; kind 14 answers whether an e-mail account session is signed in. */
public final class SessionFlag implements nv1 {
    public final int kind;

    public SessionFlag(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return EmailSession.current() != null;
    }
}
