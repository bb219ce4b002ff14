// Stands in for kotlin.text.StringsKt: the string functions below, each handing on to the one of
// the same meaning. A trailing int mask is the mask of Kotlin's $default form (indexOf$default,
// lastIndexOf$default): its bits mark the parameters that take their defaults, bit 0 being the
// first parameter after the receiver.
package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin's string functions as the code calls them. */
public final class CharSets {
    private CharSets() {
    }

    // ---- Whitespace. ----

    /** text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** text without leading and trailing whitespace. */
    public static CharSequence trimWhitespace(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** True when text is empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** text without the c chars at its end. */
    public static String trimEnd(String text, char c) {
        return StringsKt.trimEnd(text, new char[]{c});
    }

    // ---- Searching. ----

    /** True when text contains c. */
    public static boolean contains(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    /** True when text contains other, ignoring case when ignoreCase is set. */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /**
     * Index of the first c in text from startIndex, or -1. Mask bit 1 starts at 0; the search is
     * always case-sensitive.
     */
    public static int indexOf(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    /**
     * Index of the last other in text, or -1, searching back from the end case-sensitively: the
     * mask marks startIndex and ignoreCase, which callers never pass, as defaulted.
     */
    public static int lastIndexOf(int mask, String text, String other) {
        return StringsKt.lastIndexOf(text, other, StringsKt.getLastIndex(text), false);
    }

    /** The char at index, or null when index is outside text. */
    public static Character charAtOrNull(int index, CharSequence text) {
        return StringsKt.getOrNull(text, index);
    }

    /** The first char, or null when text is empty. */
    public static Character firstOrNull(CharSequence text) {
        return StringsKt.firstOrNull(text);
    }

    /** The last char, or null when text is empty. */
    public static Character lastOrNull(CharSequence text) {
        return StringsKt.lastOrNull(text);
    }

    // ---- Parts. ----

    /** The first n chars of text, or all of it when shorter. */
    public static String take(int n, String text) {
        return StringsKt.take(text, n);
    }

    /** The first n chars of text, or all of it when shorter. */
    public static String takeFirst(int n, String text) {
        return StringsKt.take(text, n);
    }

    /** The first n chars of text, or all of it when shorter. */
    public static String truncate(int n, String text) {
        return StringsKt.take(text, n);
    }

    /** text without its last n chars. */
    public static String dropLast(int n, String text) {
        return StringsKt.dropLast(text, n);
    }

    /** text without prefix when it starts with it, otherwise text. */
    public static String removePrefix(String prefix, String text) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** text without suffix when it ends with it, otherwise text. */
    public static String removeSuffix(String text, String suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    /** The part of text before the first delimiter, or all of text when there is none. */
    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** The part of text after the last delimiter, or missing when there is none. */
    public static String substringAfterLast(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    /** A file name without its extension: the part before the last dot, or all of it. */
    public static String stripExtension(String name, char dot) {
        return StringsKt.substringBeforeLast(name, dot, name);
    }

    /** The pieces of text between the delimiters, case-sensitively and without a limit. */
    public static List<String> split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    // ---- The limit check of split. ----

    /** Throws IllegalArgumentException when limit is negative. */
    public static void requireNonNegativeLimit(int limit) {
        StringsKt.requireNonNegativeLimit(limit);
    }

    /** The same check as requireNonNegativeLimit. */
    public static void requireLimit(int limit) {
        StringsKt.requireNonNegativeLimit(limit);
    }

    /** The same check as requireNonNegativeLimit. */
    public static void checkLimit(int limit) {
        StringsKt.requireNonNegativeLimit(limit);
    }

    /** The same check as requireNonNegativeLimit. */
    public static void checkSplitLimit(int limit) {
        StringsKt.requireNonNegativeLimit(limit);
    }
}
