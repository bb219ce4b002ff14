// Stands in for kotlin.text.CharsKt.checkRadix, the radix check that Kotlin's toInt(radix) and
// toString(radix) run first.
package unnamed;

/** Radix checks for number parsing. */
public final class RadixUtils {
    private RadixUtils() {
    }

    /** Returns radix when it lies in 2..36, otherwise throws IllegalArgumentException. */
    public static int checkRadix(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }
}
