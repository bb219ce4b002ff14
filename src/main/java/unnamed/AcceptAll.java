package unnamed;

/** Filter of drag-and-drop events, kind 16: every drag that starts is taken part in. */
public final class AcceptAll implements ValueCallback {
    public final int kind;

    public AcceptAll(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object event) {
        return Boolean.TRUE;
    }
}
