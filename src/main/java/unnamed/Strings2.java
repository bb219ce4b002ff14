package unnamed;

import java.util.Locale;
import java.util.Set;

/** Word-list lookups. */
public final class Strings2 {
    private Strings2() {
    }

    /** True when words, all lower case, hold text lowered in locale. */
    public static boolean containsIgnoreCase(String text, Locale locale, Set words) {
        return words.contains(text.toLowerCase(locale));
    }
}
