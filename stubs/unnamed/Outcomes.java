// Stands in for kotlin.Result's box (Result.box-impl) under a made-up name: of(value) is a
// successful kotlin.Result holding value, as a suspend block or a deferred of Result receives it.
// Kotlin keeps the constructor private, so the box is made through its box-impl method.
package unnamed;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import kotlin.Result;

/** Boxed successful results. */
public final class Outcomes {
    private static final MethodHandle BOX;

    static {
        try {
            BOX = MethodHandles.lookup().findStatic(Result.class, "box-impl",
                    MethodType.methodType(Result.class, Object.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private Outcomes() {
    }

    /** A successful Result holding value. */
    public static Result of(Object value) {
        try {
            return (Result) BOX.invoke(value);
        } catch (Throwable t) {
            throw new IllegalStateException("kotlin.Result could not box a value", t);
        }
    }
}
