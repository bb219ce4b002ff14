// Stands in for kotlin.jvm.internal.Intrinsics under its minified name: b is areEqual, n is the
// failure of a lateinit property read before it was set.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** The small checks that compiled Kotlin calls. */
public final class rh2 {
    private rh2() {
    }

    /** True when both are null or first.equals(second). */
    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Throws UninitializedPropertyAccessException for the lateinit property propertyName, read
     * before it was set.
     */
    public static void n(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
