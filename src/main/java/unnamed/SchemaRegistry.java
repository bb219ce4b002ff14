package unnamed;

public final class SchemaRegistry implements BiAction {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    static {
        SchemaSupport.seal(SchemaSupport.field(DataEntity.class, SchemaSupport.tagged(SchemaSupport.field(DataEntity.class, SchemaSupport.tagged(SchemaSupport.field(DataEntity.class, SchemaSupport.tagged(SchemaSupport.field(DataEntity.class, SchemaSupport.tagged(SchemaSupport.field(DataEntity.class, SchemaSupport.tagged(SchemaSupport.field(DataEntity.class, new FieldMapper(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            TypeInfo kv = (TypeInfo) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
