package unnamed;

public final class SingletonSink implements jv3 {
    public static final SingletonSink INSTANCE = new SingletonSink();

    static {
        Class<ff8> entityClass = ff8.class;
        bz6.t(bz6.n(ff8.class, bz6.q(bz6.n(entityClass, new fc8(1)), 2)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            kv3 target = (kv3) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
