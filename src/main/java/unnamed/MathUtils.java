package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.EditKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

/**
 * Number helpers: rounding and clamping (Kotlin's roundToInt and coerceIn), int ranges built as
 * hg2, the app's name for kotlin.ranges.IntRange, and the column test that widens a coloured
 * band in a page bitmap.
 */
public final class MathUtils {
    /** How far, per colour channel, a pixel may lie from the band's colour and still match. */
    private static final int CHANNEL_TOLERANCE = 32;

    private MathUtils() {
    }

    /** value rounded to the nearest int, halves up; NaN throws IllegalArgumentException. */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    /** The same rounding as roundToInt. */
    public static int round(float value) {
        return MathKt.roundToInt(value);
    }

    /** value held within min..max; IllegalArgumentException when max < min. */
    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** The smaller of a and b; MinFunction refers to it by name. */
    public static int min(int a, int b) {
        return Math.min(a, b);
    }

    /** The ints from from up to, but not including, to; empty when to <= from. */
    public static hg2 until(int from, int to) {
        return IntRangeUtils.until(from, to);
    }

    /** The same range as until: from up to, but not including, to. */
    public static hg2 range(int from, int to) {
        return until(from, to);
    }

    /** The same range as until: from up to, but not including, to. */
    public static hg2 rangeOf(int from, int to) {
        return until(from, to);
    }

    /**
     * True when column x of a block of rows pixel rows, each width pixels wide and stored one
     * after the other in rowPixels as RGB ints, holds at least one pixel whose red, green and blue
     * each lie within CHANNEL_TOLERANCE of red, green and blue.
     */
    public static boolean matchesAt(int rows, int[] rowPixels, int width, int red, int green, int blue, int x) {
        if (x < 0 || x >= width) {
            return false;
        }
        for (int row = 0; row < rows; row++) {
            int index = row * width + x;
            if (index >= rowPixels.length) {
                break;
            }
            int pixel = rowPixels[index];
            if (Math.abs(((pixel >> 16) & 0xFF) - red) <= CHANNEL_TOLERANCE
                    && Math.abs(((pixel >> 8) & 0xFF) - green) <= CHANNEL_TOLERANCE
                    && Math.abs((pixel & 0xFF) - blue) <= CHANNEL_TOLERANCE) {
                return true;
            }
        }
        return false;
    }

    /** The icon of the ink card: the material pen icon, Icons.Filled.Edit. */
    public static ImageVector inkIcon() {
        return EditKt.getEdit(Icons.Filled.INSTANCE);
    }

    /** The icon of the FAQ's handwriting entry: the ink card's pen icon. */
    public static BoxHost handwritingIcon() {
        return new BoxHost(inkIcon());
    }
}
