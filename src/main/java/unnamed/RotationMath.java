package unnamed;

/** Where a rotated frame starts inside its bounds. */
public final class RotationMath {
    private RotationMath() {
    }

    /**
     * The (x, y) corner of the rect left, top, right, bottom where the frame's origin lies once it
     * is turned by rotation quarter turns clockwise: top-left for 0, top-right for 1, bottom-right
     * for 2 and bottom-left for 3.
     */
    public static CacheEntry rotationOffset(int left, int top, int right, int bottom, int rotation) {
        // The first commit's corner rule (PageTurnDetector.cornerForRotation), as a CacheEntry.
        kotlin.Pair corner = PageTurnDetector.cornerForRotation(left, top, right, bottom, rotation);
        return new CacheEntry(corner.getFirst(), corner.getSecond());
    }
}
