// Stands in for kotlin.text.StringsKt under a made-up name: its number parsing and startsWith.
package unnamed;

import kotlin.text.StringsKt;

/** Number parsing and prefix tests on strings. */
public final class TextNumbers {
    private TextNumbers() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** text as an int in radix, or null. */
    public static Integer parseIntOrNull(int radix, String text) {
        return StringsKt.toIntOrNull(text, radix);
    }

    public static Integer toIntOrNull(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
