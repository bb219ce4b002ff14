// Stands in for kotlin.text.Charsets, under the several names the code reads its fields by.
package unnamed;

import java.nio.charset.Charset;

/** The charsets that the code encodes and decodes text with. */
public final class CharsetConstants {
    /** UTF-8. */
    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;

    /** UTF-8, the charset Kotlin's String(bytes) and toByteArray() use when none is named. */
    public static final Charset DEFAULT = kotlin.text.Charsets.UTF_8;

    /** UTF-8, as DEFAULT. */
    public static final Charset DEFAULT_CHARSET = kotlin.text.Charsets.UTF_8;

    /** UTF-8, for percent-decoded URL paths. */
    public static final Charset CHARSET = kotlin.text.Charsets.UTF_8;

    /** UTF-8. */
    public static final Charset UTF8_CHARSET = kotlin.text.Charsets.UTF_8;

    /**
     * ISO-8859-1 for saved HTML pages: each byte decodes to one char, so char indexes in the text
     * are byte offsets into the page.
     */
    public static final Charset HTML_CHARSET = kotlin.text.Charsets.ISO_8859_1;

    /** ISO-8859-1: each byte decodes to one char and back, so PDF bytes survive a round trip as text. */
    public static final Charset ISO_8859_1 = kotlin.text.Charsets.ISO_8859_1;

    /** US-ASCII, for markup inserted into saved pages. */
    public static final Charset ASCII_CHARSET = kotlin.text.Charsets.US_ASCII;

    /** UTF-16LE, the text encoding of Word documents and their passwords. */
    public static final Charset UTF_16LE = kotlin.text.Charsets.UTF_16LE;

    private CharsetConstants() {
    }
}
