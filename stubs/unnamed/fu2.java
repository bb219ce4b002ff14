// Stand-in for Compose's WindowInfo implementation under its minified name: a is the packed
// container size, width in the high and height in the low 32 bits, in pixels.
package unnamed;

/** The size of the window's content view. */
public final class fu2 implements vh7 {
    private final long size;

    fu2(int width, int height) {
        this.size = ((long) width << 32) | (height & 0xffffffffL);
    }

    public long a() {
        return size;
    }
}
