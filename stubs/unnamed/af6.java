// Stands in for kotlin.text.StringsKt under a minified name: the string helpers of the Kotlin
// standard library, each handing on to it.
package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's string helpers as the code calls them. */
public final class af6 {
    private af6() {
    }

    /** The set of the chars of text, in order (toSet). */
    public static java.util.Set<Character> m0(String text) {
        return StringsKt.toSet(text);
    }

    /** Index of ch in text from start, or -1 (indexOf with its defaults). */
    public static int J(String text, char ch, int start, int mask) {
        return StringsKt.indexOf(text, ch, start, false);
    }

    /** Whether text contains other (contains). */
    public static boolean w(String text, String other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** Whether text contains ch, case counting (contains). */
    public static boolean x(String text, char ch) {
        return StringsKt.contains(text, ch, false);
    }

    /** The first char of text, or null when it is empty (firstOrNull). */
    public static Character D(String text) {
        return StringsKt.firstOrNull(text);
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

    /** text without the given chars at its start and end. */
    public static String o0(String text, char... chars) {
        return StringsKt.trim(text, chars);
    }

    /** text without the given chars at its end. */
    public static String q0(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }

    /** text without its first n chars (drop). */
    public static String y(int n, String text) {
        return StringsKt.drop(text, n);
    }

    /** text split at each of delimiters (split). */
    public static java.util.List<String> b0(String text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** indexOf(other, start, ignoreCase), with start and ignoreCase left at their defaults by bits 1 and 2 of mask. */
    public static int K(String text, String other, int start, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : start, (mask & 4) == 0 && ignoreCase);
    }

    /** indexOf(other, start, ignoreCase). */
    public static int H(String text, String other, int start, boolean ignoreCase) {
        return StringsKt.indexOf(text, other, start, ignoreCase);
    }
}
