// Stands in for androidx.glance.layout.Alignment.Vertical's toString under a minified name.
package unnamed;

/** Text of a vertical alignment value. */
public final class y6 {
    private y6() {
    }

    /** The value as Alignment.Vertical prints it. */
    public static String b(int value) {
        return "Vertical(value=" + value + ")";
    }
}
