package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * The entries bound to a document's segments for one variant: each segment's entry text, the
 * segments shown as they are, and the tag of the structure each entry came from.
 */
public final class Binding {
    /** Entry text by segment id. */
    public final Map texts;
    /** Ids of the segments whose entry is shown in the reader's language as it is. */
    public final Set asIs;
    /** Structure tag by segment id ("system" for the system's entries). */
    public final Map tags;

    public Binding(Map texts, Set asIs, Map tags) {
        this.texts = texts;
        this.asIs = asIs;
        this.tags = tags;
    }
}
