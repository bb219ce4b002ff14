/*
 * Singleton with a static initializer that builds a four-level nested structure through bz6 and
 * passes it to bz6.t. Each level wraps the same class literal, numbered 2 to 4 outward around an
 * innermost fc8 holding 1. The callback never completes normally.
 */
package unnamed;

public final class TypeRegistry implements jv3 {
    public static final TypeRegistry instance = new TypeRegistry();

    static {
        bz6.t(
                bz6.n(ff8.class,
                        bz6.q(
                                bz6.n(ff8.class,
                                        bz6.q(
                                                bz6.n(ff8.class,
                                                        bz6.q(
                                                                bz6.n(ff8.class,
                                                                        new fc8(1)),
                                                                2
                                                        )
                                                ),
                                                3
                                        )
                                ),
                                4
                        )
                )
        );
    }

    @Override
    public final void a(Object value, Object context) {
        // A null value throws a NullPointerException through throw null after the context is cast;
        // any non-null value throws ClassCastException.
        if (value == null) {
            kv3 info = (kv3) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
