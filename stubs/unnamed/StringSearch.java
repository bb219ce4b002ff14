// Stands in for kotlin.text.StringsKt under a made-up name: CharSequence.contains(Char), handing
// on to the Kotlin standard library.
package unnamed;

import kotlin.text.StringsKt;

/** Character search in strings. */
public final class StringSearch {
    private StringSearch() {
    }

    /** True when text holds c, compared exactly (ignoreCase false). */
    public static boolean containsChar(String text, char c) {
        return StringsKt.contains(text, c, false);
    }
}
