package unnamed;

/** A handler that takes a value and does nothing. Kind 18 is the import session's default handler. */
public final class DefaultHandler implements ValueHandler {
    public final int kind;

    public DefaultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 18:
            default:
                return ca7.a;
        }
    }
}
