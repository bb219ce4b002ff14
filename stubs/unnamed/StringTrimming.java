// Stand-in for kotlin.text.StringsKt's trim under a made-up name, handed on to the library.
package unnamed;

import kotlin.text.StringsKt;

/** Trimming of the Kotlin standard library. */
public final class StringTrimming {
    private StringTrimming() {
    }

    /** text without leading and trailing whitespace. */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
