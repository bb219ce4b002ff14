package unnamed;

/** One entry of a document's annotation list: its id and what it is. */
public final class MarkupEntry {
    /** The annotation's id. */
    public final String id;
    /** What the entry is. */
    public final EntryType type;

    public MarkupEntry(String id, EntryType type) {
        type.getClass();
        this.id = id;
        this.type = type;
    }
}
