// Stands in for kotlin.text.CharsKt: isWhitespace and checkRadix.
package unnamed;

import kotlin.text.CharsKt;

/** Kotlin's char functions as the code calls them. */
public final class CharUtils {
    private CharUtils() {
    }

    /** True when c is whitespace by Kotlin's rules (Character.isWhitespace or a space char). */
    public static boolean isWhitespace(char c) {
        return CharsKt.isWhitespace(c);
    }

    /** True when trim() drops c from the ends of a text: whenever c is whitespace. */
    public static boolean isTrimmable(char c) {
        return CharsKt.isWhitespace(c);
    }

    /** Returns radix when it lies in 2..36, otherwise throws IllegalArgumentException. */
    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
