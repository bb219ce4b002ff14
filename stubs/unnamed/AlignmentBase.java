// Stands in for Compose foundation-layout's CrossAxisAlignment (internal) under a made-up name: how
// a row or column places a child across its main axis.
package unnamed;

/** A cross-axis alignment. */
public abstract class AlignmentBase {

    /** The offset of a child of the given size in the given space and direction. */
    public abstract int align(int size, int space, Consumer2 direction);
}
