// Stand-in for androidx.compose.ui.text.style.TextAlign under a made-up name: a text alignment as
// the Java composables make it from its int value (1 left, 2 right, 3 center, 4 justify, 5 start,
// 6 end). TextAlign is a value class that Java source cannot construct; its box is made by method
// handle.
package unnamed;

import androidx.compose.ui.text.style.TextAlign;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** A text alignment. */
public final class TextOptions {

    /** TextAlign.box-impl(value). */
    private static final MethodHandle BOX = find();

    /** The alignment's value as TextAlign numbers it. */
    public final int value;

    public TextOptions(int value) {
        this.value = value;
    }

    /** The real TextAlign that Compose takes. */
    public TextAlign toTextAlign() {
        try {
            return (TextAlign) BOX.invokeExact(value);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    private static MethodHandle find() {
        try {
            return MethodHandles.publicLookup().findStatic(TextAlign.class, "box-impl",
                    MethodType.methodType(TextAlign.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
