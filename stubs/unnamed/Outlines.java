// Stands in for the Kotlin compiler's outlined string templates: three parts joined in order.
package unnamed;

/** String templates as the compiled code calls them. */
public final class Outlines {
    private Outlines() {
    }

    public static String format(String first, String second, String third) {
        return first + second + third;
    }
}
