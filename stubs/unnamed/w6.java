// Stands in for androidx.glance.layout.Alignment.Horizontal's toString under a minified name.
package unnamed;

/** Text of a horizontal alignment value. */
public final class w6 {
    private w6() {
    }

    /** The value as Alignment.Horizontal prints it. */
    public static String b(int value) {
        return "Horizontal(value=" + value + ")";
    }
}
