// Stand-in for kotlin.jvm.internal.Intrinsics.areEqual under a made-up name, as the JSON encoding
// helpers compare descriptor kinds.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Equality of values that may be null. */
public final class Equality {

    private Equality() {
    }

    /** Whether first and second are both null or equal. */
    public static boolean same(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Whether first and second are both null or equal (Intrinsics.areEqual). */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Whether first and second are both null or equal. */
    public static boolean equal(String first, String second) {
        return Intrinsics.areEqual(first, second);
    }
}
