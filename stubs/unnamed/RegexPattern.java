// Stands in for kotlin.text.Regex under a made-up name: find from an index and split, handing on
// to the real Regex.
package unnamed;

import java.util.List;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

/** A compiled regular expression. */
public final class RegexPattern {
    public final Regex regex;

    public RegexPattern(String pattern) {
        this.regex = new Regex(pattern);
    }

    /** The first match at or after start, or null. */
    public RegexMatch find(CharSequence input, int start) {
        MatchResult match = regex.find(input, start);
        return match != null ? new RegexMatch(match) : null;
    }

    /** The pieces of input between matches. */
    public List<String> split(CharSequence input) {
        return regex.split(input, 0);
    }
}
