// Stands in for androidx.compose.ui.geometry.Rect under its minified name: a float rectangle given
// by its left, top, right and bottom edges. Rect's translate takes a packed Offset under a mangled
// name, so this class holds the edges itself; j is translate.
package unnamed;

/** A rectangle in float coordinates. */
public final class tf5 {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    /** The empty rectangle at the origin (Rect.Zero). */
    public static final tf5 e = new tf5(0f, 0f, 0f, 0f);

    public tf5(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** This rectangle moved by offset, a packed Offset (x in the high, y in the low 32 bits). */
    public tf5 j(long offset) {
        float dx = Float.intBitsToFloat((int) (offset >>> 32));
        float dy = Float.intBitsToFloat((int) offset);
        return new tf5(left + dx, top + dy, right + dx, bottom + dy);
    }
}
