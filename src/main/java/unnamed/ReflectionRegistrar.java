package unnamed;

public final class ReflectionRegistrar implements BiAction {
    public static final ReflectionRegistrar INSTANCE = new ReflectionRegistrar();

    static {
        FieldDescriptors.build(FieldDescriptors.annotate(TypeRecord.class, new TypeOptions(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Never returns normally. A null first argument throws NullPointerException, and any other
        // value throws ClassCastException.
        if (obj == null) {
            OutputContext context = (OutputContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
