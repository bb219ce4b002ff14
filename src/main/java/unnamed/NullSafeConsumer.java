/*
 * Singleton jv3 whose two-argument callback a never returns normally. Its static initializer runs
 * a chain of bz6 calls over the ff8 class once, when the class is first loaded.
 */
package unnamed;

public final class NullSafeConsumer implements jv3 {
    public static final NullSafeConsumer INSTANCE = new NullSafeConsumer();

    static {
        Class<ff8> annotationType = ff8.class;
        Class<ff8> annotationType2 = ff8.class;
        bz6.t(bz6.n(ff8.class, bz6.q(bz6.n(annotationType2, bz6.q(bz6.n(annotationType, new fc8(1)), 2)), 3)));
    }

    // A null value fails with a NullPointerException; any other value is rejected.
    @Override
    public final void a(Object obj, Object obj2) {
        if (obj == null) {
            kv3 context = (kv3) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
