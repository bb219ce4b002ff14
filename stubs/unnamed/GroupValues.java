// Stand-in for the List<String> that kotlin.text.MatchResult.groupValues returns, under a made-up
// name: the text of each group by index, 0 being the whole match, "" for a group that did not
// take part.
package unnamed;

import java.util.AbstractList;
import java.util.List;

/** The group texts of one regex match. */
public final class GroupValues extends AbstractList<String> {
    private final List<String> values;

    public GroupValues(List<String> values) {
        this.values = values;
    }

    @Override
    public String get(int index) {
        return this.values.get(index);
    }

    @Override
    public int size() {
        return this.values.size();
    }
}
