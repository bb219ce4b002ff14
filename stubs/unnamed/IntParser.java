// Stands in for kotlin.text.StringsKt: number parsing (toInt, toIntOrNull, toLongOrNull), prefix
// and suffix tests, case-insensitive equality and replace, each handing on to the function of the
// same meaning.
package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's string parsing and matching functions as the code calls them. */
public final class IntParser {
    private IntParser() {
    }

    // ---- Numbers. ----

    /** text as a decimal int; NumberFormatException when it is not one. */
    public static int parse(String text) {
        return Integer.parseInt(text);
    }

    /** text as a decimal int, or null when it is not one. */
    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /** text as an int in radix, or null when it is not one. */
    public static Integer toIntOrNull(int radix, String text) {
        return StringsKt.toIntOrNull(text, radix);
    }

    /** text as an int in radix, or null when it is not one. */
    public static Integer parseIntOrNull(int radix, String text) {
        return StringsKt.toIntOrNull(text, radix);
    }

    /** text as a long in radix, or null when it is not one. */
    public static Long toLongOrNull(int radix, String text) {
        return StringsKt.toLongOrNull(text, radix);
    }

    // ---- Prefixes and suffixes. ----

    /** True when text starts with prefix, ignoring case when ignoreCase is set. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** The same test as startsWith; callers pass true. */
    public static boolean startsWithIgnoreCase(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** True when text ends with suffix, ignoring case when ignoreCase is set. */
    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** True when text has prefix at index; false when index is outside text. */
    public static boolean regionStartsWith(int index, String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, index, ignoreCase);
    }

    /** The same test as regionStartsWith. */
    public static boolean regionMatches(int index, String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, index, ignoreCase);
    }

    // ---- Equality. ----

    /** True when both are null or equal ignoring case. */
    public static boolean matches(String text, String other) {
        return StringsKt.equals(text, other, true);
    }

    /** True when both are null or equal ignoring case. */
    public static boolean stringEquals(String text, String other) {
        return StringsKt.equals(text, other, true);
    }

    // ---- Replacing. ----

    /** text with every oldValue replaced by newValue, case-sensitively. */
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** The same replacement as replace. */
    public static String replaceAll(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** The same replacement as replace, as used to indent the lines after the first. */
    public static String indentLines(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
