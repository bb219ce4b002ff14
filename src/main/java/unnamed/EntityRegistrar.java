package unnamed;

/**
 * INSTANCE is assigned before the static block runs, since static initializers run in text order.
 */
public final class EntityRegistrar implements jv3 {
    public static final EntityRegistrar INSTANCE = new EntityRegistrar();

    static {
        // The descriptor is built for its side effects only; the result is discarded.
        bz6.t(bz6.n(ff8.class, new fc8(1)));
    }

    /**
     * encode never returns normally; null throws NullPointerException and anything else throws
     * ClassCastException.
     */
    @Override
    public final void a(Object value, Object context) {
        if (value == null) {
            kv3 encoderContext = (kv3) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
