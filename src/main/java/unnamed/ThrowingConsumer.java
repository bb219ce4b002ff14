/*
 * Stateless singleton whose a method always throws. A null value gives NullPointerException,
 * because throw null raises one, and any other value gives ClassCastException.
 */
package unnamed;

public final class ThrowingConsumer implements jv3 {
   public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

   static {
      bz6.t(bz6.n(ff8.class, new fc8(1)));
   }

   @Override
   public final void a(Object value, Object info) {
      if (value == null) {
         kv3 typeInfo = (kv3)info;
         throw null;
      }

      throw new ClassCastException();
   }
}
