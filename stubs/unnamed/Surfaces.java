// Stand-in for material3's Surface (androidx.compose.material3.SurfaceKt.Surface, the plain one and
// the one with onClick) under a made-up name. The callers' changed and default masks number the
// parameters as the served Surface does. The Kotlin functions take value classes, so their JVM
// names carry a hash suffix that Java source cannot spell; they are reached by method handle.
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** Material surfaces: a themed background for content. */
public final class Surfaces {

    /** SurfaceKt.Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content). */
    private static final MethodHandle SURFACE = find("Surface-T9BRK9s", MethodType.methodType(void.class,
            Modifier.class, Shape.class, long.class, long.class, float.class, float.class, BorderStroke.class,
            Function2.class, Composer.class, int.class, int.class));

    /**
     * SurfaceKt.Surface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation,
     * shadowElevation, border, interactionSource, content).
     */
    private static final MethodHandle CLICKABLE_SURFACE = find("Surface-o_FOJdg", MethodType.methodType(void.class,
            Function0.class, Modifier.class, boolean.class, Shape.class, long.class, long.class, float.class,
            float.class, BorderStroke.class, MutableInteractionSource.class, Function2.class, Composer.class, int.class,
            int.class, int.class));

    /** Default bit of the clickable Surface's shadowElevation, which callers do not pass. */
    private static final int SHADOW_ELEVATION = 1 << 7;

    private Surfaces() {
    }

    /**
     * Emits a surface that draws its shape in color behind content. Colors are packed Color
     * values, elevations dp. Bits of defaults (0 modifier, 1 shape, 2 color, 3 contentColor,
     * 4 tonalElevation, 5 shadowElevation, 6 border) mark arguments that are not given.
     */
    public static void surface(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, BorderStroke border, Function2 content, cx1 composer, int changed, int defaults) {
        if (modifier == null) {
            defaults |= 1;
        }
        if (shape == null) {
            defaults |= 1 << 1;
        }
        try {
            SURFACE.invokeExact(UiModifier.unwrap(modifier), shape, color, contentColor, tonalElevation,
                    shadowElevation, border, content, composer.getComposer(), changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Emits a surface that runs onClick when clicked. Bits of defaults follow the served Surface
     * (0 onClick, 1 modifier, 2 enabled, 3 shape, 4 color, 5 contentColor, 6 tonalElevation,
     * 7 shadowElevation, 8 border, 9 interactionSource); shadowElevation is always the default.
     */
    public static void clickableSurface(Function0 onClick, Modifier modifier, boolean enabled, RoundShape shape,
            long color, long contentColor, float tonalElevation, BorderStroke border,
            MutableInteractionSource interactionSource, Function2 content, cx1 composer, int changed, int defaults) {
        defaults |= SHADOW_ELEVATION;
        if (modifier == null) {
            defaults |= 1 << 1;
        }
        if (shape == null) {
            defaults |= 1 << 3;
        }
        Shape realShape = shape == null ? null : shape.shape;
        try {
            CLICKABLE_SURFACE.invokeExact(onClick, UiModifier.unwrap(modifier), enabled, realShape, color,
                    contentColor, tonalElevation, 0.0F, border, interactionSource, content, composer.getComposer(),
                    changed, 0, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    private static MethodHandle find(String name, MethodType type) {
        try {
            return MethodHandles.publicLookup().findStatic(SurfaceKt.class, name, type);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
