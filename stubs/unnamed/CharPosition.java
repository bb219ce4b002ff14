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
}
