// Stand-in for android.graphics.Rect (final) under a made-up name: an ink mark's bounds in page
// units.
package unnamed;

/** A rectangle. */
public final class Rect2 {
    public int bottom;
}
