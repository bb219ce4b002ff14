/*
 * Singleton handler whose only method never returns normally.
 */
package unnamed;

public final class ErrorHandler implements jv3 {
   public static final ErrorHandler INSTANCE = new ErrorHandler();

   static {
      bz6.t(
            bz6.n(ff8.class, bz6.q(
                  bz6.n(ff8.class, bz6.q(
                        bz6.n(ff8.class, bz6.q(
                              bz6.n(ff8.class, new fc8(1)), 2)), 3)), 4)));
   }

   @Override
   public final void a(Object value, Object typeInfo) {
      if (value == null) {
         kv3 info = (kv3) typeInfo;
         // throw null raises NullPointerException, so a null value fails the same way as a
         // ClassCastException does for non-null input.
         throw null;
      }
      throw new ClassCastException();
   }
}
