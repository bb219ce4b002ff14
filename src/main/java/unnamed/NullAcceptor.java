package unnamed;

public final class NullAcceptor implements BiAction {
    public static final NullAcceptor INSTANCE = new NullAcceptor();

    static {
        Class<JsonDataType> type = JsonDataType.class;
        TypeRefs.register(TypeRefs.of(JsonDataType.class, TypeRefs.project(TypeRefs.of(type, new TypeArgument(1)), 2)));
    }

    @Override // unnamed.BiAction
    public final void accept(Object first, Object second) {
        if (first == null) {
            TypeInfo typeInfo = (TypeInfo) second;
            throw null;
        }
        throw new ClassCastException();
    }
}
