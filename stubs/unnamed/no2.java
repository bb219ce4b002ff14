// Stands in for androidx.compose.ui.layout.LayoutCoordinates under its minified name: D is
// parentLayoutCoordinates, Q localBoundingBoxOf, l the packed size and d localToWindow on a packed
// Offset; isAttached, getSize and localPositionOf go by their own names. yq3 implements it over
// the real coordinates.
package unnamed;

/** The coordinates of a placed layout. */
public interface no2 {
    /** The coordinates of the parent layout, or null at the root. */
    no2 D();

    /** The bounding box of source in these coordinates, clipped to the layouts between when clip is set. */
    tf5 Q(no2 source, boolean clip);

    /** The size, width in the high and height in the low 32 bits. */
    long l();

    /** A packed Offset in these coordinates mapped to the window. */
    long d(long offset);

    /** Whether the layout is still placed in the composition (isAttached). */
    boolean isAttached();

    /** The size, width in the high and height in the low 32 bits (getSize). */
    long getSize();

    /** A packed Offset in source's coordinates mapped into these (localPositionOf). */
    long localPositionOf(no2 source, long offset);
}
