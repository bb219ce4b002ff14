// Stand-in for androidx.compose.ui.unit.Dp under a made-up name: a length in dp. Lengths compare by
// their float values, as Dp's compareTo does.
package unnamed;

/** A length in dp. */
public final class DpLength implements Comparable<DpLength> {

    /** The length in dp. */
    public final float value;

    public DpLength(float value) {
        this.value = value;
    }

    /** Dp.compareTo on two lengths in dp: below 0 when first is shorter, 0 when equal, above 0 when longer. */
    public static int compare(float first, float second) {
        return Float.compare(first, second);
    }

    @Override
    public int compareTo(DpLength other) {
        return Float.compare(value, other.value);
    }
}
