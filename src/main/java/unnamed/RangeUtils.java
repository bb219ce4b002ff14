/*
 * Small static helpers for Compose layout: unpacking packed coordinates into rectangles, reading
 * layout ids, and turning durations and counts into bucket labels.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutIdParentData;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.unit.IntRect;

public abstract class RangeUtils {
    /**
     * Each long packs two ints, high 32 bits first: packed holds left and top, packedSize width
     * and height. Example: packed (10<<32)|20 with size (30<<32)|40 gives IntRect(10, 20, 40, 60).
     */
    public static final IntRect toRect(long packed, long packedSize) {
        int left = (int) (packed >> 32);
        int top = (int) (packed & 0xFFFFFFFFL);
        int right = (int) (packedSize >> 32) + left;
        int bottom = (int) (packedSize & 0xFFFFFFFFL) + top;
        return new IntRect(left, top, right, bottom);
    }

    public static final Object extractValue(Measurable measurer) {
        Object content = measurer.getParentData();
        // Parent data of any other type, or none, yields null.
        LayoutIdParentData holder = content instanceof LayoutIdParentData ? (LayoutIdParentData) content : null;
        return holder != null ? holder.getLayoutId() : null;
    }

    public static final CoroutineOwner addValue(CoroutineOwner owner, Object value) {
        return owner.add(new ValueWrapper(value));
    }

    public static final IntRect roundRect(CharPosition pos) {
        // Math.round on a float rounds halves up, so 2.5 becomes 3 and -2.5 becomes -2.
        return new IntRect(
            Math.round(pos.left),
            Math.round(pos.top),
            Math.round(pos.right),
            Math.round(pos.bottom));
    }

    public static String durationBucket(double seconds) {
        // Each lower bound belongs to the next bucket: 30 gives "30s-3m" and 3600 gives "1h+". A
        // negative value gives "<30s", and NaN fails every test and gives "1h+".
        if (seconds < 30)   return "<30s";
        if (seconds < 180)  return "30s-3m";
        if (seconds < 900)  return "3m-15m";
        if (seconds < 3600) return "15m-1h";
        return "1h+";
    }

    public static String countBucket(int n) {
        // Zero and negatives give "0"; upper bounds are inclusive, so 5 gives "1-5" and 101 gives
        // "100+".
        if (n < 1)   return "0";
        if (n <= 5)  return "1-5";
        if (n <= 20) return "6-20";
        if (n <= 100) return "21-100";
        return "100+";
    }

    /** value limited to min..max (kotlin.ranges.coerceIn). */
    public static int clamp(int value, int min, int max) {
        // coerceIn throws IllegalArgumentException when min is greater than max.
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
