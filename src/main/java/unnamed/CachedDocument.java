package unnamed;

/**
 * A document as the app keeps it on this device: its id, its key in the personal library, the
 * group it belongs to, its metadata as the Mendeley API gives it, and the citation key set for it.
 */
public final class CachedDocument {
    /** The document's id. */
    public final String id;
    /** The document's key in the personal library, or "" when it has none. */
    public final String personalKey;
    /** The id of the group the document belongs to, or "" for the personal library. */
    public final String groupId;
    /** The document's metadata as JSON text in the Mendeley API's form, or null when none is cached. */
    public final String json;
    /** The citation key set for the document, or null to take the one its metadata gives or a generated one. */
    public final String citationKey;
    /** The key the document is known by: personalKey for a personal document, id for any other. */
    public final String key;

    /**
     * Builds a document from its five values. A bit set in defaults leaves the matching value at
     * its default, null: bit 3 (8) json, bit 4 (16) citationKey.
     */
    public CachedDocument(String id, String personalKey, String groupId, String json, String citationKey, int defaults) {
        this.id = id;
        this.personalKey = personalKey;
        this.groupId = groupId;
        this.json = (defaults & 8) != 0 ? null : json;
        this.citationKey = (defaults & 16) != 0 ? null : citationKey;
        this.key = isPersonal() ? personalKey : id;
    }

    /** Whether the document is in the personal library, that is in no group. */
    public boolean isPersonal() {
        return groupId.isEmpty();
    }
}
