/*
 * A handler whose a never returns normally: a null value raises NullPointerException through throw
 * null, and any other value raises ClassCastException. INSTANCE is the shared object.
 */
package unnamed;

public final class ThrowingHandler implements jv3 {
    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    static {
        Class<ff8> type = ff8.class;
        bz6.t(bz6.n(ff8.class, bz6.q(bz6.n(type, new fc8(1)), 2)));
    }

    @Override
    public final void a(Object value, Object info) {
        if (value == null) {
            kv3 typeInfo = (kv3) info;
            throw null;
        }
        throw new ClassCastException();
    }
}
