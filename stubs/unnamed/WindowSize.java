// Stands in, under a made-up name, for the window size that Compose hands to adaptive layouts: the
// size in pixels and in dp.
package unnamed;

/** A window's size as a packed pixel size and a packed DpSize. */
public final class WindowSize {
    public final long pxSize;
    public final long dpSize;

    public WindowSize(long pxSize, long dpSize) {
        this.pxSize = pxSize;
        this.dpSize = dpSize;
    }
}
