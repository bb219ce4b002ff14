// Stand-in for Kotlin's String.toDoubleOrNull (kotlin.text.StringsKt) under a made-up name.
package unnamed;

import kotlin.text.StringsKt;

/** Number parsing as Kotlin's text functions do it. */
public final class NumberParser {
    private NumberParser() {
    }

    /** The number s spells, or null when it spells none. */
    public static Double parseOrNull(String s) {
        return StringsKt.toDoubleOrNull(s);
    }
}
