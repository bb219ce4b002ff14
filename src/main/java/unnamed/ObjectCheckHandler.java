package unnamed;

public final class ObjectCheckHandler implements BiAction {
    public static final ObjectCheckHandler INSTANCE = new ObjectCheckHandler();

    static {
        MiscUtils.register(MiscUtils.bind(TypeRecord.class, new TypeOptions(1)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        if (obj == null) {
            TypeInfo typeInfo = (TypeInfo) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
