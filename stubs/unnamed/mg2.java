// Stands in for androidx.compose.ui.unit.IntSize under its minified name: a size packed into a long
// (width in the high, height in the low 32 bits). The field a is the packed value of a boxed size;
// the static a is IntSize's equals on packed values.
package unnamed;

/** A size in whole pixels, packed into a long. */
public final class mg2 {
    public final long a;

    public mg2(long packed) {
        this.a = packed;
    }

    /** Whether two packed sizes are equal. */
    public static boolean a(long first, long second) {
        return first == second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof mg2 && ((mg2) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
