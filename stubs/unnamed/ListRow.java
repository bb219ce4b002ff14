// Stand-in for material3's plain tooltip (androidx.compose.material3.Tooltip_androidKt.PlainTooltip,
// an extension on TooltipScope) under a made-up name. The callers number the parameters as the
// newer PlainTooltip does, with a maxWidth slot and the content in slot 9; the served material3
// 1.3.1 has no maxWidth and takes a caret size instead, so maxWidth is dropped and the content's
// changed bits move to slot 8. Callers pass no default mask: a null modifier or shape and a colour
// of 0 are left to their defaults. The Kotlin function takes value classes, so its JVM name carries
// a hash suffix that Java source cannot spell; it is reached by method handle.
package unnamed;

import androidx.compose.material3.TooltipScope;
import androidx.compose.material3.Tooltip_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function2;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** Material plain tooltip. */
public final class ListRow {

    /** PlainTooltip(modifier, caretSize, shape, contentColor, containerColor, tonalElevation, shadowElevation, content). */
    private static final MethodHandle PLAIN_TOOLTIP = find();

    private ListRow() {
    }

    /**
     * Draws the tooltip's container around content (usually a short text) inside the tooltip
     * slot of a TooltipBox, whose scope is scope. Colours are packed Color values.
     */
    public static void show(TooltipScope scope, Modifier modifier, float maxWidth, Shape shape, long contentColor,
            long containerColor, Function2 content, cx1 composer, int changed) {
        // Caret size and both elevations are always left to their defaults.
        int defaults = 1 << 1 | 1 << 5 | 1 << 6;
        defaults |= modifier == null ? 1 : 0;
        defaults |= shape == null ? 1 << 2 : 0;
        defaults |= contentColor == 0L ? 1 << 3 : 0;
        defaults |= containerColor == 0L ? 1 << 4 : 0;
        int realChanged = changed & 15 | (changed >>> 28 & 7) << 25;
        try {
            PLAIN_TOOLTIP.invokeExact(scope, UiModifier.unwrap(modifier), 0L, shape, contentColor, containerColor,
                    0.0f, 0.0f, content, composer.getComposer(), realChanged, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    private static MethodHandle find() {
        try {
            return MethodHandles.publicLookup().findStatic(Tooltip_androidKt.class, "PlainTooltip-7QI4Sbk",
                    MethodType.methodType(void.class, TooltipScope.class, Modifier.class, long.class, Shape.class,
                            long.class, long.class, float.class, float.class, Function2.class, Composer.class,
                            int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
