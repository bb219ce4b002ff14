package unnamed;

/** Maps a character of a {@link PageSegment} to its offset in the page's text. */
public final class OffsetMath {
    private OffsetMath() {
    }

    /**
     * The page-text offset of the piece's character index, for a piece starting at start: moved
     * back by the skipped characters before it and on by the breaks at or before it.
     */
    public static int offsetAt(int start, int index, Iterable skipped, Iterable breaks) {
        int offset = start + index;
        for (Object value : skipped) {
            if (((Number) value).intValue() < index) {
                offset--;
            }
        }
        for (Object value : breaks) {
            if (((Number) value).intValue() <= index) {
                offset++;
            }
        }
        return offset;
    }

    /** The page-text offset just past the piece's characters before end; breaks at end lie past it. */
    public static int offsetEnd(int start, int end, Iterable skipped, Iterable breaks) {
        int offset = offsetAt(start, end, skipped, breaks);
        for (Object value : breaks) {
            if (((Number) value).intValue() == end) {
                offset--;
            }
        }
        return offset;
    }
}
