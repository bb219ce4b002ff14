package unnamed;

public final class SingletonSink implements BiAction {
    public static final SingletonSink INSTANCE = new SingletonSink();

    static {
        Class<DataEntity> entityClass = DataEntity.class;
        bz6.t(bz6.m(DataEntity.class, bz6.p(bz6.m(entityClass, new TypeArgument(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            kv3 target = (kv3) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
