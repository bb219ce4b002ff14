package unnamed;

public final class ClassTypeAdapter implements jv3 {
   public static final ClassTypeAdapter INSTANCE = new ClassTypeAdapter();

   static {
      Class<ff8> annotationType = ff8.class;
      bz6.t(bz6.n(ff8.class, bz6.q(bz6.n(annotationType, new fc8(1)), 2)));
   }

   @Override
   public final void a(Object value, Object context) {
      if (value == null) {
         kv3 encoderContext = (kv3) context;
         throw null;
      }
      throw new ClassCastException();
   }
}
