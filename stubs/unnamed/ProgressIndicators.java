// Stand-in for material3's indeterminate CircularProgressIndicator
// (androidx.compose.material3.ProgressIndicatorKt.CircularProgressIndicator without progress) under
// a made-up name. The callers' masks number the parameters as the newer indicator does, with a
// gapSize in slot 5 (6 slots); the served material3 1.3.1 one ends at strokeCap (5 slots) and draws
// no track beside the spinning arc, so it has no gap to size. The Kotlin function takes value
// classes, so its JVM name carries a hash suffix that Java source cannot spell; it is reached by
// method handle.
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** Material progress indicators. */
public final class ProgressIndicators {

    /** ProgressIndicatorKt.CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap). */
    private static final MethodHandle CIRCULAR = find();

    /** Number of slots of the served indicator. */
    private static final int SLOTS = 5;

    private ProgressIndicators() {
    }

    /**
     * Emits a spinning arc for work of unknown length. Colors are packed Color values, strokeWidth
     * and gapSize dp, strokeCap a StrokeCap value. Bits of defaults (0 modifier, 1 color,
     * 2 strokeWidth, 3 trackColor, 4 strokeCap, 5 gapSize) mark arguments that are not given.
     */
    public static void circular(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            float gapSize, cx1 composer, int changed, int defaults) {
        // The first five slots stand alike in both numberings; bit 0 of changed is the forced-run
        // flag.
        int realChanged = changed & ((1 << (1 + 3 * SLOTS)) - 1);
        int realDefaults = defaults & ((1 << SLOTS) - 1);
        if (modifier == null) {
            realDefaults |= 1;
        }
        try {
            CIRCULAR.invokeExact(UiModifier.unwrap(modifier), color, strokeWidth, trackColor, strokeCap,
                    composer.getComposer(), realChanged, realDefaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }

    private static MethodHandle find() {
        try {
            return MethodHandles.publicLookup().findStatic(ProgressIndicatorKt.class,
                    "CircularProgressIndicator-LxG7B9w", MethodType.methodType(void.class, Modifier.class, long.class,
                            float.class, long.class, int.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
