// Stands in for kotlin.text.MatchResult under a made-up name: wraps the real match.
package unnamed;

import kotlin.text.MatchResult;

/** One regex match. */
public final class PatternMatch {
    public final MatchResult match;

    public PatternMatch(MatchResult match) {
        this.match = match;
    }

    /** The group texts by index (groupValues). */
    public Object groups() {
        return new GroupValues(match.getGroupValues());
    }

    /** The whole matched text (value). */
    public String matchedText() {
        return match.getValue();
    }
}
