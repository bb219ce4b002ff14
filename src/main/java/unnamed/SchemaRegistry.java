package unnamed;

public final class SchemaRegistry implements jv3 {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    static {
        bz6.t(bz6.n(ff8.class, bz6.q(bz6.n(ff8.class, bz6.q(bz6.n(ff8.class, bz6.q(bz6.n(ff8.class, bz6.q(bz6.n(ff8.class, bz6.q(bz6.n(ff8.class, new fc8(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            kv3 kv = (kv3) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
