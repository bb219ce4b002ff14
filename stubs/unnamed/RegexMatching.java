// Stands in for the private Matcher.findNext of kotlin.text (RegexKt), which Regex.find calls: the
// next match of a java.util.regex.Matcher from an index, as a Kotlin match.
package unnamed;

import java.util.regex.Matcher;

/** Finding a regex match the way Kotlin's Regex.find does. */
public final class RegexMatching {
    private RegexMatching() {
    }

    /** The first match at or after from in input, or null when there is none. */
    public static RegexMatch find(Matcher matcher, int from, CharSequence input) {
        kotlin.text.MatchResult match = new kotlin.text.Regex(matcher.pattern()).find(input, from);
        return match != null ? new RegexMatch(match) : null;
    }
}
