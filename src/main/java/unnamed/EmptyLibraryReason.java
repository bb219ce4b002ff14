package unnamed;

/** Why the library shows as empty, sent as "reason" of Library.empty_shown. */
public enum EmptyLibraryReason {
    /** No sync has finished yet. */
    NOT_SYNCED("not_synced"),
    /** The library synced and holds no documents. */
    NO_ITEMS("no_items");

    /** The text sent with the event. */
    public final String key;

    EmptyLibraryReason(String key) {
        this.key = key;
    }
}
