// Stands in for androidx.compose.ui.geometry.Rect under a made-up name: a float rectangle given by
// its left, top, right and bottom edges, as the Java code reads them through fields.
package unnamed;

/** A float rectangle with public edges. */
public final class CharPosition {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public CharPosition(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Whether the packed offset (float bits of x high, y low) lies inside: left and top edges
     * included, right and bottom edges not.
     */
    public boolean contains(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) (offset & 0xffffffffL));
        return x >= left && x < right && y >= top && y < bottom;
    }

    /** The top-left corner, packed as float bits of x high and y low. */
    public long topLeft() {
        return (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
    }
}
