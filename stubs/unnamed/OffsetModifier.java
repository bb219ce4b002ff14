// Stand-in for Compose's offset modifier (androidx.compose.foundation.layout.OffsetKt, the
// Modifier.offset(x: Dp, y: Dp) function) under a made-up name. The function takes Dp values, so
// its JVM name carries a hash suffix that Java source cannot spell; it is reached by method handle.
package unnamed;

import androidx.compose.ui.unit.IntOffset;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.ui.Modifier;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** Offset modifier, with distances in dp. */
public final class OffsetModifier {

    /** OffsetKt.offset(x: Dp, y: Dp). */
    private static final MethodHandle OFFSET = find();

    private OffsetModifier() {
    }

    /** Moves the content x dp to the end and y dp down, without changing its measured size. */
    public static UiModifier offset(Modifier modifier, float x, float y) {
        try {
            return UiModifier.wrap((Modifier) OFFSET.invokeExact(UiModifier.unwrap(modifier), x, y));
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    private static MethodHandle find() {
        try {
            return MethodHandles.publicLookup().findStatic(OffsetKt.class, "offset-VpY3zN4",
                    MethodType.methodType(Modifier.class, Modifier.class, float.class, float.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Modifier.offset(offset): moves the content by the IntOffset that offset works out from the
     * Density each time the content is placed, without changing its measured size.
     */
    public static UiModifier offset(Modifier modifier, DrawFunction offset) {
        return UiModifier.wrap(OffsetKt.offset(UiModifier.unwrap(modifier), density -> (IntOffset) offset.invoke(density)));
    }
}
