/*
 * A singleton two-argument action whose method never returns normally: every call ends in an
 * exception.
 */
package unnamed;

public final class NullAcceptor implements jv3 {
    public static final NullAcceptor INSTANCE = new NullAcceptor();

    static {
        Class<ff8> type = ff8.class;
        bz6.t(bz6.n(ff8.class, bz6.q(bz6.n(type, new fc8(1)), 2)));
    }

    @Override // unnamed.BiAction
    public final void a(Object first, Object second) {
        // A null first argument throws NullPointerException through throw null; any other first
        // argument throws ClassCastException.
        if (first == null) {
            kv3 typeInfo = (kv3) second;
            throw null;
        }
        throw new ClassCastException();
    }
}
