package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;

/**
 * Gathers the entries shown on a document's segments while ThemeCollector goes through their
 * sources; the first source to give a segment an entry keeps it.
 */
public final class BindingAccumulator {
    /** Each segment's entry text by segment id, in segment order within each source. */
    public final LinkedHashMap source;
    /** Ids of the segments whose entry is shown as it is. */
    public final HashSet holder;
    /** By segment id: the tag of the structure whose entry was kept. */
    public final HashMap state;

    /** expected is how many segments are likely to get an entry. */
    public BindingAccumulator(int expected) {
        this.source = new LinkedHashMap<>(expected);
        this.holder = new HashSet<>(expected);
        this.state = new HashMap<>(expected);
    }
}
