/*
 * Singleton whose a method never returns normally: a null first argument casts the second to kv3
 * and then throws NullPointerException via throw null, and any other first argument raises
 * ClassCastException.
 */
package unnamed;

public final class FailingConsumer2 implements jv3 {
    public static final FailingConsumer2 INSTANCE = new FailingConsumer2();

    static {
        Class<ff8> cls = ff8.class;
        Class<ff8> cls2 = ff8.class;
        bz6.t(bz6.n(ff8.class, bz6.q(bz6.n(cls2, bz6.q(bz6.n(cls, new fc8(1)), 2)), 3)));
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
