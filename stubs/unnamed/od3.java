// Stands in for kotlin.text.MatchGroup under a minified name: a matched group's value (a) and its
// range (b), wrapping the real group.
package unnamed;

import kotlin.text.MatchGroup;

/** One captured group of a match. */
public final class od3 {
    /** The group's text. */
    public final String a;
    /** The group's range in the input, both ends included. */
    public final fg2 b;

    public od3(MatchGroup group) {
        this.a = group.getValue();
        this.b = new fg2(group.getRange().getFirst(), group.getRange().getLast(), 1);
    }
}
