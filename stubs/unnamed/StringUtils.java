// Stands in for kotlin.text.StringsKt: the string functions below, each handing on to the one of
// the same meaning. A trailing int mask is the mask of Kotlin's $default form (indexOf$default,
// split$default): its bits mark the parameters that take their defaults, bit 0 being the first
// parameter after the receiver.
package unnamed;

import java.util.List;

/** Kotlin's string functions as the code calls them. */
public final class StringUtils {
    private StringUtils() {
    }

    /** text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    /** True when text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    /** True when text contains other, ignoring case when ignoreCase is set. */
    public static boolean contains(CharSequence text, String other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    /**
     * Index of the first other in text from startIndex, or -1. Mask bit 1 starts at 0, bit 2
     * compares case-sensitively.
     */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex,
                (mask & 4) == 0 && ignoreCase);
    }

    /** The same search as indexOf for a string. */
    public static int indexOfStr(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return indexOf(text, other, startIndex, ignoreCase, mask);
    }

    /**
     * Index of the first c in text from startIndex, or -1, case-sensitively. Mask bit 1 starts at
     * 0.
     */
    public static int indexOf(CharSequence text, char c, int startIndex, int mask) {
        return kotlin.text.StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    /**
     * The pieces of text between the delimiters, case-sensitively and without a limit: mask marks
     * ignoreCase and limit, which callers never pass, as defaulted.
     */
    public static List<String> split(CharSequence text, String[] delimiters, int mask) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }

    /** The lines of text, split at \r\n, \n or \r. */
    public static List<String> lines(CharSequence text) {
        return kotlin.text.StringsKt.lines(text);
    }

    /** text without suffix when it ends with it, otherwise text. */
    public static String removeSuffix(String text, String suffix) {
        return kotlin.text.StringsKt.removeSuffix(text, suffix);
    }

    /** The part of text after the first delimiter, or missing when there is none. */
    public static String substringAfter(String text, char delimiter, String missing) {
        return kotlin.text.StringsKt.substringAfter(text, delimiter, missing);
    }

    /** text without its first n chars. */
    public static String drop(int n, String text) {
        return kotlin.text.StringsKt.drop(text, n);
    }

    /** text without its last n chars. */
    public static String dropLast(int n, String text) {
        return kotlin.text.StringsKt.dropLast(text, n);
    }

    /** The first n chars of text, or all of it when shorter. */
    public static String takeFirst(int n, String text) {
        return kotlin.text.StringsKt.take(text, n);
    }

    /** The first n chars of text, or all of it when shorter. */
    public static String truncate(int n, String text) {
        return kotlin.text.StringsKt.take(text, n);
    }

    /**
     * text when it has at most max chars; otherwise its first max - 1 chars and "…", max chars in
     * all.
     */
    public static String ellipsize(int max, String text) {
        if (text.length() <= max) {
            return text;
        }
        return kotlin.text.StringsKt.take(text, Math.max(max - 1, 0)) + "…";
    }
}
