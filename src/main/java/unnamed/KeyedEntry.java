package unnamed;

/**
 * Entries that are stored and looked up by a string key (PageTurnDetector.entryForKey finds the
 * entry of a stored key). No entry is referenced by name anywhere, so there are none yet, and
 * every lookup finds nothing.
 */
public enum KeyedEntry {
    ;

    /** The key an entry is stored under. */
    public final String key;

    KeyedEntry(String key) {
        this.key = key;
    }

    /** The key an entry is stored under. */
    public String key() {
        return this.key;
    }
}
