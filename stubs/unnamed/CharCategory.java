// Stands in for Kotlin's Char.isWhitespace() (kotlin.text.CharsKt) under a made-up name.
package unnamed;

import kotlin.text.CharsKt;

/** Kotlin's whitespace test as the code calls it. */
public final class CharCategory {
    private CharCategory() {
    }

    /** True when c is whitespace as Kotlin counts it. */
    public static boolean isBlank(char c) {
        return CharsKt.isWhitespace(c);
    }
}
