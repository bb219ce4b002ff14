// Stands in for Kotlin's String.lowercase(Locale) (kotlin.text) under a made-up name.
package unnamed;

import java.util.Locale;

/** Case changes of strings. */
public final class TextCase {
    private TextCase() {
    }

    /** text in lower case under locale; the first argument is the locale the caller checked. */
    public static String lowerCase(Locale checked, String text, Locale locale) {
        return text.toLowerCase(locale);
    }
}
