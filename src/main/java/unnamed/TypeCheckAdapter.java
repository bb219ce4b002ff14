/*
 * Singleton for the jv3 contract whose a method accepts no value: a non-null value raises
 * ClassCastException. Loading the class runs a chain of bz6 calls over ff8.class.
 */
package unnamed;

public final class TypeCheckAdapter implements jv3 {
    public static final TypeCheckAdapter INSTANCE = new TypeCheckAdapter();

    static {
        Class<ff8> entityType = ff8.class;
        Class<ff8> entityType2 = ff8.class;
        bz6.t(bz6.n(ff8.class, bz6.q(bz6.n(entityType2, bz6.q(bz6.n(entityType, new fc8(1)), 2)), 3)));
    }

    @Override
    public final void a(Object value, Object type) {
        if (value == null) {
            kv3 typeInfo = (kv3) type;
            throw null;
        }
        throw new ClassCastException();
    }
}
