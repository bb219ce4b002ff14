// Stand-in for kotlin.text.MatchResult under a made-up name: it wraps the real match; the groups
// are read as a list field, the text and indices through value() and range().
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;

/** One match of a regex in an input. */
public final class RegexMatch {
    /** The real match. */
    public final MatchResult match;
    /** The groups by index, 0 being the whole match; null where a group did not take part. */
    public final List<MatchedGroup> groups;

    public RegexMatch(MatchResult match) {
        this.match = match;
        ArrayList<MatchedGroup> list = new ArrayList<>();
        for (MatchGroup group : match.getGroups()) {
            list.add(group != null ? new MatchedGroup(group) : null);
        }
        this.groups = list;
    }

    /** The matched text. */
    public String value() {
        return this.match.getValue();
    }

    /** The text of each group by index, "" for a group that did not take part. */
    public GroupValues groupValues() {
        return new GroupValues(this.match.getGroupValues());
    }

    /** The indices of the matched text in the input. */
    public IndexRange range() {
        return IndexRange.of(this.match.getRange());
    }
}
