// Stands in for Compose foundation's ContentInViewNode (internal to the library) under its minified
// name, as the app's copy of its bring-into-view lambdas uses it: the scroll container that keeps
// the waiting bring-into-view requests and the focused child in view. Offsets and sizes are packed
// as Compose packs them: floats for Offset and Size, ints for IntSize, the first value in the high
// 32 bits.
package unnamed;

/** The scroll container side of bring-into-view. */
public final class rr0 {
    /** The viewport size as a packed IntSize; -1 until the container is placed. */
    public long C = -1L;
    /** The waiting requests. */
    public final m20 A = new m20();
    /** Whether the focused child is kept in view. */
    public boolean B;
    /** The bounds of the focused child in the container, or null. */
    public nv1 z;
    /** Whether the container scrolls vertically (else horizontally). */
    public final boolean vertical;

    public rr0(boolean vertical) {
        this.vertical = vertical;
    }

    /** The viewport size as a packed float Size. */
    public long Y0() {
        float width = (float) (int) (C >> 32);
        float height = (float) (int) C;
        return pack(width, height);
    }

    /**
     * The packed Offset by which the container must scroll so that rect shows in a viewport of
     * size (a packed float Size) placed at origin (a packed Offset): per axis, none when the rect
     * is in view or larger than the viewport, else the smaller move.
     */
    public long b1(tf5 rect, long size, long origin) {
        w20 spec = new w20();
        float originX = Float.intBitsToFloat((int) (origin >>> 32));
        float originY = Float.intBitsToFloat((int) origin);
        float width = Float.intBitsToFloat((int) (size >>> 32));
        float height = Float.intBitsToFloat((int) size);
        float dx = spec.scrollDistance(rect.left - originX, rect.right - rect.left, width);
        float dy = spec.scrollDistance(rect.top - originY, rect.bottom - rect.top, height);
        return pack(dx, dy);
    }

    /**
     * Whether rect shows whole in the viewport. Mask bit 0 takes the viewport size for size, bit 1
     * the zero offset for origin.
     */
    public static boolean Z0(rr0 node, tf5 rect, long size, long origin, int mask) {
        if ((mask & 1) != 0) {
            size = node.Y0();
        }
        if ((mask & 2) != 0) {
            origin = 0L;
        }
        return node.b1(rect, size, origin) == 0L;
    }

    /**
     * How far the container still has to scroll along its axis: to show the outermost waiting
     * request that fits in the viewport (or the innermost when none fits), else the focused child
     * when it is kept in view; 0 when nothing is to be shown or the container is not placed.
     */
    public float X0(w20 spec, long origin) {
        if (C == -1L || C == 0L) {
            return 0f;
        }
        tf5 target = null;
        ro3 requests = A.a;
        float width = (float) (int) (C >> 32);
        float height = (float) (int) C;
        for (int i = requests.j - 1; i >= 0; i--) {
            tf5 bounds = (tf5) ((pr0) requests.h[i]).a.invoke();
            if (bounds == null) {
                continue;
            }
            boolean fits = vertical ? bounds.bottom - bounds.top <= height : bounds.right - bounds.left <= width;
            if (fits) {
                target = bounds;
            } else {
                if (target == null) {
                    target = bounds;
                }
                break;
            }
        }
        if (target == null && B && z != null) {
            target = (tf5) z.invoke();
        }
        if (target == null) {
            return 0f;
        }
        float originX = Float.intBitsToFloat((int) (origin >>> 32));
        float originY = Float.intBitsToFloat((int) origin);
        return vertical
                ? spec.scrollDistance(target.top - originY, target.bottom - target.top, height)
                : spec.scrollDistance(target.left - originX, target.right - target.left, width);
    }

    private static long pack(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xffffffffL);
    }
}
