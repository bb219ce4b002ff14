// Stand-in for Compose's size modifiers (androidx.compose.foundation.layout.SizeKt: fillMaxSize,
// width and size(width, height)) under a made-up name, as the reader's screens and panes call them.
// The function taking Dp values carries a hash suffix in its JVM name that Java source cannot spell;
// it is reached by method handle.
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** Size modifiers, with lengths in dp. */
public final class PaddingHelper {
    /** SizeKt.size(width: Dp, height: Dp). */
    private static final MethodHandle SIZE;

    static {
        try {
            SIZE = MethodHandles.publicLookup().findStatic(SizeKt.class, "size-VpY3zN4",
                    MethodType.methodType(Modifier.class, Modifier.class, float.class, float.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** SizeKt.widthIn(min: Dp, max: Dp). */
    private static final MethodHandle WIDTH_IN;

    static {
        try {
            WIDTH_IN = MethodHandles.publicLookup().findStatic(SizeKt.class, "widthIn-VpY3zN4",
                    MethodType.methodType(Modifier.class, Modifier.class, float.class, float.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** A modifier that fills all the space it is given. */
    public static final UiModifier fillMax = UiModifier.wrap(SizeKt.fillMaxSize(Modifier.Companion, 1.0F));

    /** Modifier.fillMaxSize(), as the panes read it. */
    public static final FillModifier fill = new FillModifier(SizeKt.fillMaxSize(Modifier.Companion, 1.0F));

    private PaddingHelper() {
    }

    /** Sets the width and the height in dp, as far as the constraints allow. */
    public static UiModifier size(Modifier modifier, float width, float height) {
        try {
            return UiModifier.wrap((Modifier) SIZE.invokeExact(UiModifier.unwrap(modifier), width, height));
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    /** modifier.width(width): the width in dp, as far as the constraints allow. */
    public static UiModifier withWidth(Modifier modifier, float width) {
        return Sizes.width(modifier, width);
    }

    /** Same as withWidth, under the name the reader's banners use. */
    public static UiModifier withOffset(Modifier modifier, float width) {
        return Sizes.width(modifier, width);
    }

    /**
     * Keeps the width between min and max dp, as far as the constraints allow. Bits 1 and 2 of mask
     * mark min and max as not given: no bound on that side.
     */
    public static UiModifier widthIn(Modifier modifier, float min, float max, int mask) {
        try {
            return UiModifier.wrap((Modifier) WIDTH_IN.invokeExact(UiModifier.unwrap(modifier),
                    (mask & 1) != 0 ? Float.NaN : min, (mask & 2) != 0 ? Float.NaN : max));
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
