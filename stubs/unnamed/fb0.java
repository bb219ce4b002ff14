// Stands in for kotlin.text.Charsets under its minified name: a is UTF-8.
package unnamed;

import java.nio.charset.Charset;

/** The charsets the code names. */
public final class fb0 {
    public static final Charset a = kotlin.text.Charsets.UTF_8;

    private fb0() {
    }
}
