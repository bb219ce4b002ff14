package unnamed;

/** A callback that does nothing (kind 27: the dismissal of ComposeSupport.billingDialog). */
public final class NoOpCallbacks implements nv1 {
    public final int kind;

    public NoOpCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return ca7.a;
    }
}
