// Stands in for kotlin.text.Charsets under another made-up name: the charset that Kotlin's
// String(bytes) and toByteArray() use when none is named.
package unnamed;

import java.nio.charset.Charset;

/** The charset that text is encoded to and decoded from bytes with. */
public final class TextCharsets {
    /** UTF-8. */
    public static final Charset DEFAULT = kotlin.text.Charsets.UTF_8;

    private TextCharsets() {
    }
}
