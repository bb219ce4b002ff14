package unnamed;

public final class ThrowingConsumer implements BiAction {
   public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

   static {
      Registrations.register(Registrations.bind(KeyTypeEntry.class, new EntryFactory(1)));
   }

   /**
    * Never returns. A null value throws NullPointerException through throw null, and anything else
    * throws ClassCastException.
    */
   @Override
   public final void accept(Object value, Object info) {
      if (value == null) {
         TypeInfo typeInfo = (TypeInfo)info;
         throw null;
      }

      throw new ClassCastException();
   }
}
