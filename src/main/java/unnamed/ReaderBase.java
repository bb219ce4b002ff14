package unnamed;

public abstract class ReaderBase extends BaseComponent {
   public static final int KIND;

   static {
      // KIND is always 0, set once in the static initializer.
      KIND = 0;
   }
}
