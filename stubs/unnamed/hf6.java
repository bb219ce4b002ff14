// Stands in for kotlin.text.StringsKt (its JVM string part) under a minified name: each member
// hands on to the Kotlin standard library.
package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's JVM string helpers as the code calls them. */
public final class hf6 {
    private hf6() {
    }

    /** text with every oldValue replaced by newValue, case counting (replace). */
    public static String q(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** Whether both strings are null or equal, case counting. */
    public static boolean l(String first, String second) {
        return StringsKt.equals(first, second, false);
    }

    /** Whether text ends with suffix, ignoring case when ignoreCase is set. */
    public static boolean k(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
