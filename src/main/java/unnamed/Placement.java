package unnamed;

/** Places children one after another along an axis, as the start and top arrangements do. */
public final class Placement {
    private Placement() {
    }

    /**
     * Packs the children of the given sizes against the start of totalSize, in order, writing each
     * child's offset into outPositions. With reverse the packed run is mirrored: it sits against the
     * far end and the first child is farthest along, as start is in a right-to-left layout. Sizes
     * 10 and 20 in 100 give 0 and 10, or 90 and 70 reversed.
     */
    public static void placeInOrder(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
        int current = 0;
        for (int i = 0; i < sizes.length; i++) {
            outPositions[i] = reverse ? totalSize - current - sizes[i] : current;
            current += sizes[i];
        }
    }
}
