// Stand-in for kotlin.text.StringsKt.isBlank under a made-up name, as the library screen calls it.
package unnamed;

import kotlin.text.StringsKt;

/** String tests of the Kotlin standard library. */
public final class StringChecks {
    private StringChecks() {
    }

    /** True for null, "" and text of whitespace only. */
    public static boolean isBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }
}
