// Stands in for kotlin.text.StringsKt: the prefix and suffix tests, each handing on to the
// function of the same meaning.
package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's prefix and suffix tests as the code calls them. */
public final class StringMatch {
    private StringMatch() {
    }

    /** Whether text starts with prefix, ignoring case when ignoreCase is set. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** Whether text ends with suffix, ignoring case when ignoreCase is set. */
    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
