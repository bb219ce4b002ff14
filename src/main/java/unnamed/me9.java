package unnamed;

public final class me9 implements jv3 {
    public static final me9 a = new me9();

    static {
        // The descriptor is built once when the class loads; its result is not kept.
        Class<ff8> innerClass = ff8.class;
        Class<ff8> middleClass = ff8.class;
        bz6.t(bz6.n(ff8.class, bz6.q(bz6.n(middleClass, bz6.q(bz6.n(innerClass, new fc8(1)), 2)), 3)));
    }

    @Override
    public final void a(Object value, Object context) {
        // No value can be encoded: null fails with a NullPointerException, anything else with a ClassCastException.
        if (value == null) {
            kv3 encoderContext = (kv3) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
