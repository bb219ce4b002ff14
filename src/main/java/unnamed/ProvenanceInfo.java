package unnamed;

import java.util.List;
import java.util.Map;

/** Where a check-text result comes from: its field values by FieldSpec key, and the passages it rests on. */
public final class ProvenanceInfo {
    public final Map<String, String> fields;
    private final List passages;

    public ProvenanceInfo(Map<String, String> fields, List passages) {
        this.fields = fields;
        this.passages = passages;
    }

    /** The value of the field spec, or null when the result has none. */
    public String get(FieldSpec spec) {
        return fields.get(spec.key);
    }

    public List getPassages() {
        return passages;
    }
}
