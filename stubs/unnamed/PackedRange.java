// Stands in for androidx.compose.ui.text.TextRange (a value class: start and end packed in one
// long) under a made-up name.
package unnamed;

/** A text range, its start in the high 32 bits of packed and its end in the low 32. */
public final class PackedRange {
    public final long packed;

    public PackedRange(long packed) {
        this.packed = packed;
    }

    /** True when the range packed in range is empty: its start equals its end. */
    public static boolean isCollapsed(long range) {
        return (int) (range >> 32) == (int) range;
    }

    /** The smaller of the start and end packed in range. */
    public static int getMin(long range) {
        return Math.min((int) (range >> 32), (int) range);
    }

    /** The larger of the start and end packed in range. */
    public static int getMax(long range) {
        return Math.max((int) (range >> 32), (int) range);
    }
}
