package unnamed;

public final class SchemaRegistrar implements BiAction {
    public static final SchemaRegistrar INSTANCE = new SchemaRegistrar();

    static {
        SchemaBuilder.register(SchemaBuilder.withType(TypeRecord.class, SchemaBuilder.withOrder(SchemaBuilder.withType(TypeRecord.class, SchemaBuilder.withOrder(SchemaBuilder.withType(TypeRecord.class, SchemaBuilder.withOrder(SchemaBuilder.withType(TypeRecord.class, SchemaBuilder.withOrder(SchemaBuilder.withType(TypeRecord.class, SchemaBuilder.withOrder(SchemaBuilder.withType(TypeRecord.class, new TypeOptions(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void invoke(Object obj, Object obj2) {
        if (obj == null) {
            TypeInfo typeInfo = (TypeInfo) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
