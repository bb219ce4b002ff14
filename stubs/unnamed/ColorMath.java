// Stand-in for androidx.compose.ui.graphics.Color.copy(alpha = ...) under a made-up name. Color is
// an inline class, so its copy takes a JVM name with a hash suffix that Java source cannot spell;
// it is reached by method handle.
package unnamed;

import androidx.compose.ui.graphics.Color;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** Arithmetic on packed Color values. */
public final class ColorMath {

    /** Color.copy(alpha, red, green, blue) with Kotlin's default-argument mask. */
    private static final MethodHandle COPY;

    static {
        try {
            COPY = MethodHandles.publicLookup().findStatic(Color.class, "copy-wmQWz5c$default",
                    MethodType.methodType(long.class, long.class, float.class, float.class, float.class,
                            float.class, int.class, Object.class));
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private ColorMath() {
    }

    /** The colour with its alpha replaced by alpha (0 to 1); red, green and blue stay. */
    public static long withAlpha(float alpha, long color) {
        try {
            // Mask 14 marks red, green and blue as not given, so copy keeps the colour's own.
            return (long) COPY.invokeExact(color, alpha, 0.0F, 0.0F, 0.0F, 14, (Object) null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
