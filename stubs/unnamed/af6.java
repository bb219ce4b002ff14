// Stands in for kotlin.text.StringsKt under a minified name: the string helpers of the Kotlin
// standard library, each handing on to it.
package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's string helpers as the code calls them. */
public final class af6 {
    private af6() {
    }

    /** text without suffix at its end; text itself when it does not end with suffix. */
    public static String X(String text, String suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    /** Whether text is empty or holds only whitespace. */
    public static boolean N(String text) {
        return StringsKt.isBlank(text);
    }
}
