package unnamed;

/** The fields of a check-text result's provenance that the result list shows, one row each, keyed "field-" plus key. */
public enum FieldSpec {
    EDITION("edition"),
    UPDATED_AT("updatedAt");

    public static final EntryList entries = new EntryList(values());

    public final String key;

    FieldSpec(String key) {
        this.key = key;
    }
}
