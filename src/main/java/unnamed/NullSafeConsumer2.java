/*
 * Provides one shared INSTANCE of a jv3; its class initializer also passes ff8.class and an fc8 to
 * bz6.n and hands the result to bz6.t.
 */
package unnamed;

public final class NullSafeConsumer2 implements jv3 {
    public static final NullSafeConsumer2 INSTANCE = new NullSafeConsumer2();

    static {
        bz6.t(bz6.n(ff8.class, new fc8(1)));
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
