// Stands in for Kotlin's kotlin.text.StringsKt.replace(String, String, String, Boolean).
package unnamed;

/** Replaces every occurrence of one text in a string. */
public final class StringReplacer {
    private StringReplacer() {
    }

    public static String replaceChars(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }
}
