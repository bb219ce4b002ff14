/*
 * Provides a singleton jv3 whose a never returns normally: a null first argument reaches throw
 * null (a NullPointerException) and anything else throws ClassCastException. The static block
 * builds a value from ff8 through bz6 calls.
 */
package unnamed;

public final class ThrowingConsumer2 implements jv3 {
    public static final ThrowingConsumer2 INSTANCE = new ThrowingConsumer2();

    static {
        final Class<ff8> c = ff8.class;
        bz6.t(bz6.n(c, bz6.q(bz6.n(c, bz6.q(bz6.n(c, bz6.q(bz6.n(c, new fc8(1)), 2)), 3)), 4)));
    }

    @Override
    public final void a(final Object o, final Object o2) {
        if (o == null) {
            final kv3 target = (kv3) o2;
            throw null;
        }
        throw new ClassCastException();
    }
}
