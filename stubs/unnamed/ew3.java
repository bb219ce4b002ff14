// Stand-in for androidx.compose.ui.geometry.Offset (boxed) under its minified name: a is the packed
// value, x in the high and y in the low 32 bits.
package unnamed;

/** A point. */
public final class ew3 {
    public final long a;

    public ew3(long packed) {
        this.a = packed;
    }
}
