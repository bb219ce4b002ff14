// Stands in for kotlin.text.MatchResult (its matcher-backed class) under a minified name: the
// groups (c), the range (b()) and the value (c()) of one match, wrapping the real result.
package unnamed;

import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;

/** One match of a regular expression. */
public final class rd3 {
    /** The match's groups. */
    public final Groups c;
    private final MatchResult result;

    public rd3(MatchResult result) {
        this.result = result;
        this.c = new Groups(result);
    }

    /** The range of the match in the input, both ends included. */
    public fg2 b() {
        return new fg2(result.getRange().getFirst(), result.getRange().getLast(), 1);
    }

    /** The matched text. */
    public String c() {
        return result.getValue();
    }

    /** The captured groups of a match (MatchGroupCollection). */
    public static final class Groups {
        private final MatchResult result;

        Groups(MatchResult result) {
            this.result = result;
        }

        /** Group index, or null when it did not take part in the match. */
        public od3 b(int index) {
            MatchGroup group = result.getGroups().get(index);
            return group == null ? null : new od3(group);
        }
    }
}
