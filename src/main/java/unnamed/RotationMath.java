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
        switch (Math.floorMod(rotation, 4)) {
            case 1:
                return new CacheEntry((float) right, (float) top);
            case 2:
                return new CacheEntry((float) right, (float) bottom);
            case 3:
                return new CacheEntry((float) left, (float) bottom);
            default:
                return new CacheEntry((float) left, (float) top);
        }
    }
}
