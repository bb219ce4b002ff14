// Stands in for kotlin.text.StringsKt.trim(CharSequence) under a made-up name.
package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's CharSequence helpers as the minified code calls them. */
public final class CharSequences {
    private CharSequences() {
    }

    /** The text without leading and trailing whitespace (Kotlin's notion of whitespace). */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
