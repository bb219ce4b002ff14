// Stand-in for material3's Icon (androidx.compose.material3.IconKt.Icon for an ImageVector) under a
// made-up name. The callers' changed and default masks number the parameters as the served Icon
// does. The Kotlin function takes a Color value class, so its JVM name carries a hash suffix that
// Java source cannot spell; it is reached by method handle.
package unnamed;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** Material icon. */
public final class ScaffoldHost {

    /** IconKt.Icon(imageVector, contentDescription, modifier, tint) with its changed and default masks. */
    private static final MethodHandle ICON = find();

    private ScaffoldHost() {
    }

    /**
     * Draws icon with contentDescription for accessibility, tinted with the packed Color tint; bit
     * 2 of defaults leaves the modifier and bit 3 the tint to their defaults.
     */
    public static void show(BoxHost icon, String contentDescription, Modifier modifier, long tint, cx1 composer,
            int changed, int defaults) {
        try {
            ICON.invokeExact(icon.vector, contentDescription, UiModifier.unwrap(modifier), tint,
                    composer.getComposer(), changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    private static MethodHandle find() {
        try {
            return MethodHandles.publicLookup().findStatic(IconKt.class, "Icon-ww6aTOc", MethodType.methodType(
                    void.class, ImageVector.class, String.class, Modifier.class, long.class, Composer.class,
                    int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
