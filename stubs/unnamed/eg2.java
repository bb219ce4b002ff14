// Stand-in for androidx.compose.ui.unit.IntOffset and its plus under a minified name. IntOffset is a
// value class packed into a long (x in the high, y in the low 32 bits), boxed here with a holding
// it; its plus has a mangled name Java cannot call, so the same sum is taken here.
package unnamed;

/** IntOffset arithmetic on packed offsets. */
public final class eg2 {
    public final long a;

    public eg2(long a) {
        this.a = a;
    }

    /** a + b, x and y added separately. */
    public static long c(long a, long b) {
        int x = (int) (a >> 32) + (int) (b >> 32);
        int y = (int) a + (int) b;
        return ((long) x << 32) | (y & 0xffffffffL);
    }
}
