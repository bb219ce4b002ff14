// Stands in for kotlin.text.StringsKt: the string functions below, each handing on to the one of
// the same meaning. A trailing int mask is the mask of Kotlin's $default form (indexOf$default):
// its bits mark the parameters that take their defaults, bit 0 being the first parameter after
// the receiver.
package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin's string functions as the code calls them. */
public final class StringOps {
    private StringOps() {
    }

    // ---- Whitespace. ----

    /** text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** text without trailing whitespace. */
    public static CharSequence trimTrailing(CharSequence text) {
        return StringsKt.trimEnd(text);
    }

    /** text without leading and trailing occurrences of c. */
    public static String stripChar(String text, char c) {
        return StringsKt.trim(text, new char[]{c});
    }

    /** Whether text is empty or holds only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    // ---- Search. ----

    /** Whether other occurs in text, ignoring case when ignoreCase is set. */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /**
     * Index of the first other in text from startIndex, or -1. Mask bit 1 starts at 0, bit 2
     * compares case-sensitively.
     */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    /** Index of the first of chars in text from startIndex, or -1. Mask bit 1 starts at 0. */
    public static int indexOfAny(CharSequence text, char[] chars, int startIndex, int mask) {
        return StringsKt.indexOfAny(text, chars, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    /** The last char of text; NoSuchElementException when text is empty. */
    public static char last(CharSequence text) {
        return StringsKt.last(text);
    }

    // ---- Parts. ----

    /** The pieces of text between the delimiters, case-sensitively and without a limit. */
    public static List<String> split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** The first n chars of text, or all of it when shorter. */
    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }

    /** text without prefix when it starts with it, otherwise text. */
    public static String removePrefix(String prefix, String text) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** text without suffix when it ends with it, otherwise text. */
    public static String removeSuffix(String text, String suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    /** Checks a split limit (StringsKt.requireNonNegativeLimit). */
    public static void requireNonNegativeLimit(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }

    /** text without the given chars at either end. */
    public static String trimChars(String text, char... chars) {
        return StringsKt.trim(text, chars).toString();
    }
}
