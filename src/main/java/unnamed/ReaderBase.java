/*
 * Abstract activity base exposing a KIND constant that its static initializer sets to 0.
 */
package unnamed;

public abstract class ReaderBase extends androidx.core.app.ComponentActivity {
   public static final int KIND;

   static {
      KIND = 0;
   }
}
