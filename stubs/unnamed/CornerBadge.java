// Stand-in for material3's Badge (androidx.compose.material3.BadgeKt.Badge) under a made-up name.
// Callers pass no default mask: a colour of 0 is left to the theme's default. The Kotlin function
// takes Color value classes, so its JVM name carries a hash suffix that Java source cannot spell;
// it is reached by method handle.
package unnamed;

import androidx.compose.material3.BadgeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** Material badge. */
public final class CornerBadge {

    /** BadgeKt.Badge(modifier, containerColor, contentColor, content) with its masks. */
    private static final MethodHandle BADGE = find();

    private CornerBadge() {
    }

    /**
     * Draws a badge holding content, a composable lambda on a RowScope (usually a short text).
     * Colours are packed Color values.
     */
    public static void show(Modifier modifier, long containerColor, long contentColor, Function3 content,
            cx1 composer, int changed) {
        int defaults = (modifier == null ? 1 : 0) | (containerColor == 0L ? 1 << 1 : 0)
                | (contentColor == 0L ? 1 << 2 : 0);
        try {
            BADGE.invokeExact(UiModifier.unwrap(modifier), containerColor, contentColor, content,
                    composer.getComposer(), changed, defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    private static MethodHandle find() {
        try {
            return MethodHandles.publicLookup().findStatic(BadgeKt.class, "Badge-eopBjH0", MethodType.methodType(
                    void.class, Modifier.class, long.class, long.class, Function3.class, Composer.class,
                    int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
