// Part of the stand-ins for material3's dividers (androidx.compose.material3.DividerKt): finds and
// calls the real functions, whose JVM names carry a hash suffix.
package unnamed;

import androidx.compose.material3.DividerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** Method handles of the divider functions (modifier, thickness, color, composer, changed, defaults). */
final class DividerCalls {

    private DividerCalls() {
    }

    static MethodHandle find(String name) {
        try {
            return MethodHandles.publicLookup().findStatic(DividerKt.class, name,
                    MethodType.methodType(void.class, Modifier.class, float.class, long.class, Composer.class,
                            int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    static void call(MethodHandle divider, Modifier modifier, float thickness, long color, cx1 composer,
            int changed, int defaults) {
        try {
            divider.invokeExact(UiModifier.unwrap(modifier), thickness, color, composer.getComposer(), changed,
                    defaults);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable e) {
            throw new IllegalStateException(e);
        }
    }
}
