// Stands in for kotlin.text.CharsKt: the char tests below, handing on to the one of the same meaning.
package unnamed;

import kotlin.text.CharsKt;

/** Kotlin's char tests as the code calls them. */
public final class CharChecks {
    private CharChecks() {
    }

    /** True when c is whitespace in Kotlin's sense. */
    public static boolean isWhitespace(char c) {
        return CharsKt.isWhitespace(c);
    }
}
