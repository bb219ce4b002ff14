package unnamed;

public final class ValueAdapterRegistry implements jv3 {
    public static final ValueAdapterRegistry INSTANCE = new ValueAdapterRegistry();

    static {
        Class entityClass = ff8.class;
        Class entityClass2 = ff8.class;
        Class entityClass3 = ff8.class;
        Class entityClass4 = ff8.class;

        bz6.t(
                bz6.n(
                        ff8.class,
                        bz6.q(
                                bz6.n(
                                        entityClass4,
                                        bz6.q(
                                                bz6.n(
                                                        entityClass3,
                                                        bz6.q(
                                                                bz6.n(
                                                                        entityClass2,
                                                                        bz6.q(
                                                                                bz6.n(
                                                                                        entityClass,
                                                                                        new fc8(1)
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
    public final void a(Object value, Object target) {
        if (value == null) {
            kv3 adapterTarget = (kv3) target;
            throw null;
        }
        throw new ClassCastException();
    }
}
