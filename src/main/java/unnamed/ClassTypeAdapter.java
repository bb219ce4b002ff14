package unnamed;

public final class ClassTypeAdapter implements jv3 {
   public static final ClassTypeAdapter INSTANCE = new ClassTypeAdapter();

   static {
      Class<ms7> annotationType = ms7.class;
      bz6.t(bz6.l(ms7.class, bz6.o(bz6.l(annotationType, new vp7(1)), 2)));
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
