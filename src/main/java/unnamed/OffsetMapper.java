package unnamed;

/**
 * Maps a position in a line's text to a page char index. The text may skip or insert chars
 * against the page, so the line keeps the text positions where the mapping jumps and the char
 * index at each.
 */
public final class OffsetMapper {
    private OffsetMapper() {
    }

    /** Page char index of text position pos of a line whose first char is base. */
    public static int c(int base, int pos, int[] jumps, int[] indexes) {
        int index = base + pos;
        if (jumps == null || indexes == null) {
            return index;
        }
        for (int n = 0; n < jumps.length && n < indexes.length; n++) {
            if (jumps[n] > pos) {
                break;
            }
            index = indexes[n] + (pos - jumps[n]);
        }
        return index;
    }

    /** Page char index just after text position end - 1 (an exclusive end). */
    public static int a(int base, int end, int[] jumps, int[] indexes) {
        if (end <= 0) {
            return c(base, 0, jumps, indexes);
        }
        return c(base, end - 1, jumps, indexes) + 1;
    }
}
