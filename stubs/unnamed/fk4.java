// Stands in for an outside string function under its minified name, called only where a name is
// put between "<" and ">"; nothing in the build shows what else it does, so it gives the text as is.
package unnamed;

/** The string function as the code calls it. */
public final class fk4 {
    private fk4() {
    }

    /** text, as it is. */
    public static String b(String text) {
        return text;
    }
}
