// Stands in for kotlin.text.StringsKt under a made-up name: the string functions below, each
// handing on to the one of the same meaning.
package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's string functions as the code calls them. */
public final class TextOps {
    private TextOps() {
    }

    /** The char at index, or null when index is outside text. */
    public static Character charAtOrNull(CharSequence text, int index) {
        return StringsKt.getOrNull(text, index);
    }

    /** text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** The part of text after the last delimiter, or missing when there is none. */
    public static String substringAfterLast(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    /** True when text contains c, compared exactly. */
    public static boolean containsChar(String text, char c) {
        return StringsKt.contains(text, c, false);
    }

    /** text without leading and trailing occurrences of any of chars. */
    public static String stripChars(String text, char... chars) {
        return StringsKt.trim(text, chars);
    }
}
