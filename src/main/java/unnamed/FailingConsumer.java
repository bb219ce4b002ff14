package unnamed;

public final class FailingConsumer implements BiAction {

  public static final FailingConsumer INSTANCE = new FailingConsumer();

  static {
    // Registers the type binding once, when the class is loaded.
    Class<SchemaType> innerType = SchemaType.class;
    Class<SchemaType> outerType = SchemaType.class;
    TypeRegistry.register(TypeRegistry.bind(SchemaType.class, TypeRegistry.nest(TypeRegistry.bind(outerType, TypeRegistry.nest(TypeRegistry.bind(innerType, new FieldAdapter(1)), 2)), 3)));
  }

  @Override
  public final void perform(Object instance, Object typeInstance) {
    // Never returns normally. A null instance raises NullPointerException and anything else raises
    // ClassCastException.
    if (instance == null) {
      SerializedType serializedType = (SerializedType) typeInstance;
      throw null;
    }
    throw new ClassCastException();
  }
}
