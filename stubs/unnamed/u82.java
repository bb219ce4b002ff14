// Stands in for the class of Ktor's timeout conversion under its minified name. Compiled code reads
// its field a before each conversion of a timeout only so that the class is loaded; the value is
// not used.
package unnamed;

/** Holds the field that the timeout conversions read. */
public final class u82 {
    public static final int a = 0;

    private u82() {
    }
}
