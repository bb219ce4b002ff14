package unnamed;

public final class ThrowingConsumer2 implements BiAction {
    public static final ThrowingConsumer2 INSTANCE = new ThrowingConsumer2();

    static {
        final Class<SerializedType> c = SerializedType.class;
        bz6.t(bz6.l(c, bz6.o(bz6.l(c, bz6.o(bz6.l(c, bz6.o(bz6.l(c, new IntSpec(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        if (o == null) {
            final ActionTarget target = (ActionTarget) o2;
            throw null;
        }
        throw new ClassCastException();
    }
}
