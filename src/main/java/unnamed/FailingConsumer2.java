package unnamed;

/**
 * accept never returns normally. A null first argument throws NullPointerException, and anything
 * else throws ClassCastException.
 */
public final class FailingConsumer2 implements BiAction {
    public static final FailingConsumer2 INSTANCE = new FailingConsumer2();

    static {
        Class<DataEntity> cls = DataEntity.class;
        Class<DataEntity> cls2 = DataEntity.class;
        // Runs once at class initialization, after INSTANCE has been assigned.
        bz6.t(bz6.m(DataEntity.class, bz6.p(bz6.m(cls2, bz6.p(bz6.m(cls, new FieldMapper(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            TypeInfo typeInfo = (TypeInfo) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
