package unnamed;

public final class TypeRegistry implements BiAction {
    public static final TypeRegistry instance = new TypeRegistry();

    static {
        // Registers one nested descriptor built inside out: the innermost carries IndexOption(1),
        // and each wrapping layer adds index 2, 3 and then 4.
        TypeDescriptors.register(
                TypeDescriptors.withOptions(TypeRecord.class,
                        TypeDescriptors.withIndex(
                                TypeDescriptors.withOptions(TypeRecord.class,
                                        TypeDescriptors.withIndex(
                                                TypeDescriptors.withOptions(TypeRecord.class,
                                                        TypeDescriptors.withIndex(
                                                                TypeDescriptors.withOptions(TypeRecord.class,
                                                                        new IndexOption(1)),
                                                                2
                                                        )
                                                ),
                                                3
                                        )
                                ),
                                4
                        )
                )
        );
    }

    @Override
    public final void accept(Object value, Object context) {
        if (value == null) {
            TypeInfo info = (TypeInfo) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
