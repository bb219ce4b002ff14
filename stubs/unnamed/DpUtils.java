// Stands in for the members of androidx.compose.ui.unit.Dp (a value class over a float) that Java
// cannot name: its equality and its text.
package unnamed;

/** Dp values as floats. */
public final class DpUtils {
    private DpUtils() {
    }

    /** Whether two Dp values are equal, as Dp's equals compares them. */
    public static boolean areEqual(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    /** The value as Dp writes it, e.g. "10.0.dp"; unspecified (NaN) is "Dp.Unspecified". */
    public static String format(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}
