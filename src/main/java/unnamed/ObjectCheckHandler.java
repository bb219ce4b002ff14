package unnamed;

public final class ObjectCheckHandler implements jv3 {
    public static final ObjectCheckHandler INSTANCE = new ObjectCheckHandler();

    static {
        bz6.t(bz6.n(ff8.class, new fc8(1)));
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
