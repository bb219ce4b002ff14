// Stands in for kotlin.text.StringsKt under a minified name: the string helpers of the Kotlin
// standard library, each handing on to it.
package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's string helpers as the code calls them. */
public final class af6 {
    private af6() {
    }

    /** text without suffix at its end; text itself when it does not end with suffix. */
    public static String X(String text, String suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    /** Whether text is empty or holds only whitespace. */
    public static boolean N(String text) {
        return StringsKt.isBlank(text);
    }

    /** text without leading and trailing whitespace. */
    public static CharSequence n0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** Fails with IllegalArgumentException when a split limit is negative. */
    public static void Z(int limit) {
        StringsKt.requireNonNegativeLimit(limit);
    }

    /** The part of text before the first delimiter; text itself when there is none. */
    public static String i0(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** The part of text after the first delimiter; missing when there is none. */
    public static String f0(String text, char delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    /** The part of text after the last delimiter; missing when there is none. */
    public static String h0(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    /** text without the given chars at its end. */
    public static String q0(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }
}
