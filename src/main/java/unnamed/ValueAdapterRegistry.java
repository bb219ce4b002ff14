package unnamed;

public final class ValueAdapterRegistry implements BiAction {
    public static final ValueAdapterRegistry INSTANCE = new ValueAdapterRegistry();

    static {
        Class entityClass = DataEntity.class;
        Class entityClass2 = DataEntity.class;
        Class entityClass3 = DataEntity.class;
        Class entityClass4 = DataEntity.class;

        AdapterRegistry.register(
                AdapterRegistry.bindMapper(
                        DataEntity.class,
                        AdapterRegistry.withTag(
                                AdapterRegistry.bindMapper(
                                        entityClass4,
                                        AdapterRegistry.withTag(
                                                AdapterRegistry.bindMapper(
                                                        entityClass3,
                                                        AdapterRegistry.withTag(
                                                                AdapterRegistry.bindMapper(
                                                                        entityClass2,
                                                                        AdapterRegistry.withTag(
                                                                                AdapterRegistry.bindMapper(
                                                                                        entityClass,
                                                                                        new FieldMapper(1)
                                                                                ),
                                                                                2
                                                                        )
                                                                ),
                                                                3
                                                        )
                                                ),
                                                4
                                        )
                                ),
                                5
                        )
                )
        );
    }

    @Override
    public final void accept(Object value, Object target) {
        if (value == null) {
            AdapterTarget adapterTarget = (AdapterTarget) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
