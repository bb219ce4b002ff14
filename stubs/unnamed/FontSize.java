// Stands in for the boxed form of androidx.compose.ui.unit.TextUnit, which Kotlin passes where a
// TextUnit may be null, under a made-up name; it holds the real boxed TextUnit.
package unnamed;

import androidx.compose.ui.unit.TextUnit;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** A boxed text size. */
public final class FontSize {
    /** TextUnit.box-impl, whose name Java source cannot spell. */
    private static final MethodHandle BOX;

    static {
        try {
            BOX = MethodHandles.publicLookup().findStatic(TextUnit.class, "box-impl",
                    MethodType.methodType(TextUnit.class, long.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** The real boxed size. */
    public final TextUnit value;

    /** Boxes the packed TextUnit packed. */
    public FontSize(long packed) {
        try {
            this.value = (TextUnit) BOX.invokeExact(packed);
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
