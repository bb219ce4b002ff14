package unnamed;

/**
 * One item of a paper's reference list: its block id, number, text, title, DOI (identifier) and
 * arXiv id (altIdentifier), each null when the item does not give it.
 */
public final class ReferenceEntry {
    /** A bracketed number opening an item, "[12]"; group 1 the number. */
    public static final zg5 SPLIT_PATTERN = new zg5("(?<=^|\\s)\\[(\\d{1,4})\\]\\s");
    /** A number and a stop opening an item, "12. "; group 1 the number. */
    public static final zg5 ALT_SPLIT_PATTERN = new zg5("(?<=^|\\s)(\\d{1,4})\\.\\s");
    /** A bare number opening an item, "12 Author"; group 1 the number. */
    public static final zg5 ANCHORED_SPLIT_PATTERN = new zg5("(?<=^|\\s)(\\d{1,4})\\s(?=\\p{Lu})");
    public final String id;
    public final Integer number;
    public final String text;
    public final String title;
    public final String identifier;
    public final String altIdentifier;

    public ReferenceEntry(String id, Integer number, String text, String title, String identifier, String altIdentifier) {
        this.id = id;
        this.number = number;
        this.text = text;
        this.title = title;
        this.identifier = identifier;
        this.altIdentifier = altIdentifier;
    }
}
