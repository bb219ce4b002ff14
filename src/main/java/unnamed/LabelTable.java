package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Labels by key, such as a document's page labels; a key without one has none. */
public final class LabelTable {
    /** The labels by key. */
    public final Map<String, String> labels;

    public LabelTable(Map<String, String> labels) {
        this.labels = new LinkedHashMap<>(labels);
    }
}
