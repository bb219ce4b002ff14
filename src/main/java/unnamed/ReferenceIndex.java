package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** A paper's reference list: its entries in reading order and by number. */
public final class ReferenceIndex {
    public static final ReferenceIndex EMPTY = new ReferenceIndex(Collections.emptyList(), Collections.emptyMap());
    public final List entries;
    public final Map byNumber;

    public ReferenceIndex(List entries, Map byNumber) {
        this.entries = entries;
        this.byNumber = byNumber;
    }
}
