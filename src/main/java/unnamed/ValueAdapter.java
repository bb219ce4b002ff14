package unnamed;

public final class ValueAdapter implements jv3 {
    public static final ValueAdapter INSTANCE = new ValueAdapter();

    static {
        bz6.t(bz6.n(ff8.class, bz6.q(bz6.n(ff8.class, bz6.q(bz6.n(ff8.class, bz6.q(bz6.n(ff8.class, bz6.q(bz6.n(ff8.class, new fc8(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            kv3 typeInfo = (kv3) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
