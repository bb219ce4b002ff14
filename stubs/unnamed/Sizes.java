// Stand-in for Compose's size modifiers (androidx.compose.foundation.layout.SizeKt: fillMaxWidth,
// fillMaxSize, size, width) under a made-up name. The functions taking Dp carry a hash suffix in
// their JVM names that Java source cannot spell; they are reached by method handle.
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** Size modifiers, with lengths in dp. */
public final class Sizes {

    /** SizeKt.size(size: Dp). */
    private static final MethodHandle SIZE = find("size-3ABfNKs");

    /** SizeKt.width(width: Dp). */
    private static final MethodHandle WIDTH = find("width-3ABfNKs");

    /** SizeKt.height(height: Dp). */
    private static final MethodHandle HEIGHT = find("height-3ABfNKs");

    /** A modifier that fills all the space it is given. */
    public static final UiModifier fillSizeModifier = UiModifier.wrap(SizeKt.fillMaxSize(Modifier.Companion, 1.0F));

    private Sizes() {
    }

    /** Takes the given fraction (0 to 1) of the available width. */
    public static UiModifier fillWidth(Modifier modifier, float fraction) {
        return UiModifier.wrap(SizeKt.fillMaxWidth(UiModifier.unwrap(modifier), fraction));
    }

    /** Takes the given fraction (0 to 1) of the available width and height. */
    public static UiModifier fillSize(Modifier modifier, float fraction) {
        return UiModifier.wrap(SizeKt.fillMaxSize(UiModifier.unwrap(modifier), fraction));
    }

    /** Sets width and height to the same length in dp, as far as the constraints allow. */
    public static UiModifier size(Modifier modifier, float size) {
        return apply(SIZE, modifier, size);
    }

    /** Sets the width in dp, as far as the constraints allow. */
    public static UiModifier width(Modifier modifier, float width) {
        return apply(WIDTH, modifier, width);
    }

    /** Sets the height in dp, as far as the constraints allow. */
    public static UiModifier height(Modifier modifier, float height) {
        return apply(HEIGHT, modifier, height);
    }

    private static UiModifier apply(MethodHandle handle, Modifier modifier, float dp) {
        try {
            return UiModifier.wrap((Modifier) handle.invokeExact(UiModifier.unwrap(modifier), dp));
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    private static MethodHandle find(String name) {
        try {
            return MethodHandles.publicLookup().findStatic(SizeKt.class, name,
                    MethodType.methodType(Modifier.class, Modifier.class, float.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
