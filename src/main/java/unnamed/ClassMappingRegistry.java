/*
 * Holds a singleton jv3 implementation. Its static initializer evaluates a five-level nested
 * expression over ff8.class. Its a method always ends by throwing: NullPointerException for a null
 * value, ClassCastException otherwise.
 */
package unnamed;

public final class ClassMappingRegistry implements jv3 {
    public static final ClassMappingRegistry INSTANCE = new ClassMappingRegistry();

    static {
        // The descriptor is built for its side effects only; the result is discarded.
        bz6.t(bz6.n(ff8.class,
                bz6.q(bz6.n(ff8.class,
                        bz6.q(bz6.n(ff8.class,
                                bz6.q(bz6.n(ff8.class,
                                        bz6.q(bz6.n(ff8.class,
                                                new fc8(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void a(Object value, Object context) {
        if (value == null) {
            kv3 encoderContext = (kv3) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
