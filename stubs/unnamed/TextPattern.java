// Stands in for kotlin.text.Regex under a made-up name; it wraps the real one (a final class).
package unnamed;

import kotlin.text.Regex;

/** A compiled regular expression. */
public final class TextPattern {
    public final Regex regex;

    public TextPattern(String pattern) {
        this.regex = new Regex(pattern);
    }
}
