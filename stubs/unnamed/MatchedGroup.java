// Stand-in for kotlin.text.MatchGroup under a made-up name: a captured group's text and where it
// stands in the input, read as the fields value and range.
package unnamed;

import kotlin.text.MatchGroup;

/** One captured group of a regex match. */
public final class MatchedGroup {
    /** The captured text. */
    public final String value;
    /** The indices of the captured text in the input. */
    public final IndexRange range;

    public MatchedGroup(MatchGroup group) {
        this.value = group.getValue();
        this.range = IndexRange.of(group.getRange());
    }
}
