package unnamed;

public final class ErrorHandler implements BiAction {
   public static final ErrorHandler INSTANCE = new ErrorHandler();

   static {
      // These field bindings are registered once, when the class is first initialized.
      FieldResolver.register(
            FieldResolver.bind(DataEntity.class, FieldResolver.withIndex(
                  FieldResolver.bind(DataEntity.class, FieldResolver.withIndex(
                        FieldResolver.bind(DataEntity.class, FieldResolver.withIndex(
                              FieldResolver.bind(DataEntity.class, new FieldMapper(1)), 2)), 3)), 4)));
   }

   @Override
   public final void accept(Object value, Object typeInfo) {
      if (value == null) {
         TypeInfo info = (TypeInfo) typeInfo;
         throw null;
      }
      throw new ClassCastException();
   }
}
