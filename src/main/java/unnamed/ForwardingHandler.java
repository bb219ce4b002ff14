package unnamed;

/**
 * A remembered one-argument callback that hands each value on to the handler it was built with, so
 * the composable it goes to sees a new instance only when that handler changes. Kind 2 is the
 * library list's document-event handler.
 */
public final class ForwardingHandler implements ValueHandler {
    public final int kind;
    public final ValueHandler target;

    public ForwardingHandler(final int kind, final ValueHandler target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object value) {
        switch (this.kind) {
            case 2:
            default: {
                this.target.invoke(value);
                return ca7.a;
            }
        }
    }
}
