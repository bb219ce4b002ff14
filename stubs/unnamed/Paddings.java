// Stand-in for Compose's padding modifiers (androidx.compose.foundation.layout.PaddingKt, the
// Modifier.padding functions) under a made-up name. The Kotlin functions take Dp values, so their
// JVM names carry a hash suffix that Java source cannot spell; they are reached by method handle.
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** Padding modifiers with sides in dp. */
public final class Paddings {

    /** PaddingKt.padding(start, top, end, bottom) with Kotlin's default-argument mask. */
    private static final MethodHandle PADDING = find("padding-qDBjuR0$default", MethodType.methodType(
            Modifier.class, Modifier.class, float.class, float.class, float.class, float.class, int.class,
            Object.class));

    /** PaddingKt.padding(horizontal, vertical) with Kotlin's default-argument mask. */
    private static final MethodHandle PADDING_SYMMETRIC = find("padding-VpY3zN4$default", MethodType.methodType(
            Modifier.class, Modifier.class, float.class, float.class, int.class, Object.class));

    private Paddings() {
    }

    /**
     * Adds padding on each side, in dp. Bits 1, 2, 4 and 8 of mask mark start, top, end and bottom
     * as not given, so those sides get 0.
     */
    public static UiModifier padding(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        try {
            return UiModifier.wrap((Modifier) PADDING.invokeExact(UiModifier.unwrap(modifier), start, top, end,
                    bottom, mask, (Object) null));
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Adds horizontal padding at start and end and vertical padding at top and bottom, in dp.
     * Bits 1 and 2 of mask mark horizontal and vertical as not given, so they get 0.
     */
    public static UiModifier paddingSymmetric(Modifier modifier, float horizontal, float vertical, int mask) {
        try {
            return UiModifier.wrap((Modifier) PADDING_SYMMETRIC.invokeExact(UiModifier.unwrap(modifier), horizontal,
                    vertical, mask, (Object) null));
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    private static MethodHandle find(String name, MethodType type) {
        try {
            return MethodHandles.publicLookup().findStatic(PaddingKt.class, name, type);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
