package unnamed;

public final class ThrowingHandler implements BiAction {
    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    static {
        Class<PayloadType> type = PayloadType.class;
        bz6.t(bz6.n(PayloadType.class, bz6.q(bz6.n(type, new TypeArgument(1)), 2)));
    }

    @Override
    public final void accept(Object value, Object info) {
        if (value == null) {
            TypeInfo typeInfo = (TypeInfo) info;
            throw null;
        }
        throw new ClassCastException();
    }
}
