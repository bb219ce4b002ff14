// Stands in for the kotlin.text.Regex that okhttp3.MediaType parses type/subtype with.
package unnamed;

import kotlin.text.Regex;

/** A media-type pattern. */
public final class MediaTypeRegex {
    public final Regex regex;

    public MediaTypeRegex(String pattern) {
        this.regex = new Regex(pattern);
    }
}
