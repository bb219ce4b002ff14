package unnamed;

public final class TypeCheckAdapter implements BiAction {
    public static final TypeCheckAdapter INSTANCE = new TypeCheckAdapter();

    static {
        Class<DataEntity> entityType = DataEntity.class;
        Class<DataEntity> entityType2 = DataEntity.class;
        bz6.t(bz6.m(DataEntity.class, bz6.p(bz6.m(entityType2, bz6.p(bz6.m(entityType, new FieldMapper(1)), 2)), 3)));
    }

    /**
     * Never returns normally. A null value raises NullPointerException, and any other value raises
     * ClassCastException.
     */
    @Override
    public final void accept(Object value, Object type) {
        if (value == null) {
            TypeInfo typeInfo = (TypeInfo) type;
            throw null;
        }
        throw new ClassCastException();
    }
}
