// Stands in for kotlin.jvm.internal.Intrinsics.areEqual under a made-up name.
package unnamed;

/** Null-safe equality. */
public final class ObjectEquality {
    private ObjectEquality() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
