package unnamed;

public final class ClassRegistrar implements BiAction {
    public static final ClassRegistrar instance = new ClassRegistrar();

    static {
        // Registers TypeRecord once, when this class is first initialised.
        TypeRegistry.register(TypeRegistry.typeOf(TypeRecord.class, new TypeOptions(1)));
    }

    @Override
    public final void perform(Object obj, Object obj2) {
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
